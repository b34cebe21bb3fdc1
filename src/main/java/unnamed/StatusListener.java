/*
 * Receives a ConnectionStatus through its single onStatus callback method.
 */
package unnamed;

public interface StatusListener {
    void onStatus(ConnectionStatus status);
}
