/*
 * Builds an object from a report request and five other inputs.
 */
package unnamed;

public interface PingUrlBuilder {
    Object build(Object connector, ReportRequest request, boolean flag, String tag, Object response, Object trackingData);
}
