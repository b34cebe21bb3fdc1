/*
 * Remote interface whose requestAd passes a signal handle and a callback and may throw
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface AdRequestService {
    void requestAd(SignalHandle signal, AdResponseCallback callback) throws RemoteException;
}
