/*
 * Remote ad contract that returns a wrapped ad and a boolean flag.
 */
package unnamed;

import android.os.RemoteException;

public interface MediationInterscrollerAd {
    ObjectWrapper getAd() throws RemoteException;

    boolean getBooleanFlag() throws RemoteException;
}
