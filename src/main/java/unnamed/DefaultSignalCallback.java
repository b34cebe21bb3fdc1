/*
 * A SignalCallback that ignores both failure messages and successful signals with their extras and
 * request id.
 */
package unnamed;

import android.os.Bundle;

public class DefaultSignalCallback implements SignalCallback {
    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onSuccess(String signal, Bundle extras, String requestId) {
    }
}
