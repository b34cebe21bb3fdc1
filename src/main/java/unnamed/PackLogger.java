/*
 * A callback that reports a RemoteException together with a message string.
 */
package unnamed;

import android.os.RemoteException;

public interface PackLogger {
    void error(RemoteException e, String message);
}
