/*
 * Binder service base: it registers itself under the descriptor, so local lookups get this object.
 * It checks each user call's interface token and routes the call through onTransact(code, data,
 * reply) to dispatchTransaction, which subclasses override; the default returns false, meaning the
 * call was not handled.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A binder stub that hands each incoming call to {@link #onTransact(int, Parcel, Parcel)}. */
public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, such as ping or dump, and go
        // to Binder's own handling.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface token.
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        return dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
