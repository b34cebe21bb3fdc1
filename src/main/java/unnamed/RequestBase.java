/*
 * An abstract request whose constructors keep nothing. Its start and cancel hooks do nothing
 * unless overridden, and startRequest may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public abstract class RequestBase {
    public RequestBase(int kind) {
    }

    public RequestBase(RequestHolder holder, boolean attach) {
    }

    public void cancelRequest() {
    }

    public void startRequest() throws RemoteException {
    }
}
