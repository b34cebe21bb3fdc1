/*
 * A Runnable built from a client and a result; run does nothing.
 */
package unnamed;

public class ResultDelivery implements Runnable {
    public ResultDelivery(SignInClient client, ParcelableResult result) {
    }

    @Override
    public void run() {
    }
}
