/*
 * Holds a status listener reference; onConnectionFailed has an empty body.
 */
package unnamed;

public class LoaderHandle {
    public StatusListener statusListener;

    public void onConnectionFailed(ConnectionStatus status) {
    }
}
