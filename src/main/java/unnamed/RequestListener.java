/*
 * notifyCancelled takes a result and does nothing unless overridden.
 */
package unnamed;

public class RequestListener {
    public void notifyCancelled(Object result) {
    }
}
