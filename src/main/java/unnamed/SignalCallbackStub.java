/*
 * Binder stub that unpacks incoming calls on the signal callback interface and routes them to the
 * abstract callbacks. Transaction 1 is read and acknowledged without a callback. Transaction 2
 * carries an error message for onFailure. Transaction 3 carries a signal, a request id and a
 * Bundle for onSuccess. Any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SignalCallbackStub extends BaseStub implements SignalCallback {
  public SignalCallbackStub() {
    super("com.google.android.gms.ads.internal.signals.ISignalCallback");
  }

  @Override // unnamed.BaseStub
  public final boolean onTransact(int i, Parcel parcel, Parcel reply) throws RemoteException {
    if (i == 1) {
      // arguments are read and ignored
      parcel.readString();
      parcel.readString();
      ParcelHelper.enforceNoDataAvail(parcel);
      reply.writeNoException();
      return true;
    } else if (i == 2) {
      String message = parcel.readString();
      ParcelHelper.enforceNoDataAvail(parcel);
      onFailure(message);
      reply.writeNoException();
      return true;
    } else if (i != 3) {
      return false;
    } else {
      String signal = parcel.readString();
      String requestId = parcel.readString();
      Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
      ParcelHelper.enforceNoDataAvail(parcel);
      // The Bundle is read third but passed second, ahead of requestId.
      onSuccess(signal, bundle, requestId);
      reply.writeNoException();
      return true;
    }
  }
}
