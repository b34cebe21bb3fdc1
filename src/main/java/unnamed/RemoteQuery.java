/*
 * Binder interface that exposes a name and an integer code.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteQuery extends IInterface {
    String getName() throws RemoteException;
    int getCode() throws RemoteException;
}
