/*
 * Holds a single request listener, replaced each time attach is called.
 */
package unnamed;

public class ConnectionRequest {
    private RequestListener listener;

    public void attach(RequestListener listener) {
        this.listener = listener;
    }
}
