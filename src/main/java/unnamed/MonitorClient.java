/*
 * Client whose createLogger has an empty body and returns nothing.
 */
package unnamed;

public class MonitorClient {
    public void createLogger() {
    }
}
