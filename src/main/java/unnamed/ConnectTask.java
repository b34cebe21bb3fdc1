/*
 * A Runnable built from a kind number and a client; its run does nothing.
 */
package unnamed;

public class ConnectTask implements Runnable {
    public ConnectTask(int kind, AbstractRequestClient client) {
    }

    @Override
    public void run() {
    }
}
