/*
 * Groups a connector, pinger, report request and URL builder in public fields.
 */
package unnamed;

public class AdEventReporter {
    public Object connector;
    public Pinger pinger;
    public ReportRequest request;
    public PingUrlBuilder urlBuilder;
}
