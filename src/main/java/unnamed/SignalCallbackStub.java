package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SignalCallbackStub extends BaseStub implements SignalCallback {
  public SignalCallbackStub() {
    super("com.google.android.gms.ads.internal.signals.ISignalCallback");
  }

  /**
   * Transaction codes 1–3 are handled and any other code returns false. Fields are read in the
   * order the caller wrote them.
   */
  @Override // unnamed.BaseStub
  public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
    if (i == 1) {
      // arguments are read and ignored
      parcel.readString();
      parcel.readString();
      ParcelHelper.enforceNoDataAvail(parcel);
      parcel2.writeNoException();
      return true;
    } else if (i == 2) {
      String readString = parcel.readString();
      ParcelHelper.enforceNoDataAvail(parcel);
      onFailure(readString);
      parcel2.writeNoException();
      return true;
    } else if (i != 3) {
      return false;
    } else {
      String readString2 = parcel.readString();
      String readString3 = parcel.readString();
      // The Bundle is read after both strings but is passed to onSuccess as the second argument.
      Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcel, Bundle.CREATOR);
      ParcelHelper.enforceNoDataAvail(parcel);
      onSuccess(readString2, bundle, readString3);
      parcel2.writeNoException();
      return true;
    }
  }
}
