/*
 * A shared registry instance; getClient returns a new MonitorClient on each call.
 */
package unnamed;

public class MonitorRegistry {
    public static final MonitorRegistry shared = new MonitorRegistry();

    public MonitorClient getClient() {
        return new MonitorClient();
    }
}
