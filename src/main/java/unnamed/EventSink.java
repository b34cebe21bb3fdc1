/*
 * Receiver of events and messages whose two methods ignore all arguments.
 */
package unnamed;

public class EventSink {
    public void dispatchEvent(String event, String key, String value) {
    }

    public void send(String message) {
    }
}
