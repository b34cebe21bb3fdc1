/*
 * Reports a signal request's outcome: a failure message, or signal, extras and request id.
 */
package unnamed;

import android.os.Bundle;

public interface SignalCallback {
    void onFailure(String message);

    void onSuccess(String signal, Bundle extras, String requestId);
}
