/*
 * Holds one tracking data object, which is null until assigned.
 */
package unnamed;

public class ReportRequest {
    public Object trackingData;
}
