/*
 * Binder endpoint for the ISignInCallbacks interface. onTransact checks the interface token on
 * app-level codes, reads the parcelables each callback code carries, and for code 8 posts a
 * ResultDelivery of the ParcelableResult to the client's handler. Codes 3, 4, 6, 7 and 9 are read
 * and acknowledged; code 5 and unknown codes return false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksStub extends Binder implements IInterface {

  public SignInCallbacksStub() {
    this.attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above 0xFFFFFF are system transactions such as ping or dump; the Binder base handles
    // those, and any it declines fall through to the switch as unknown.
    if (code > 16777215) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      // enforceInterface throws SecurityException on a token mismatch, so such callers never reach
      // the switch.
      data.enforceInterface(this.getInterfaceDescriptor());
    }
    // The cast requires the concrete subclass to implement SignInCallbacks.
    SignInCallbacks callback = (SignInCallbacks) this;
    switch (code) {
      case 3:
        // Each case reads its arguments in the order the sender wrote them.
        ConnectionResult result =
            ParcelUtils.readParcelable(data, ConnectionResult.CREATOR);
        ResolveAccountResponse response =
            ParcelUtils.readParcelable(data, ResolveAccountResponse.CREATOR);
        break;
      case 4:
        Status signInStatus = ParcelUtils.readParcelable(data, Status.CREATOR);
        break;
      case 5:
      default:
        return false;
      case 6:
        Status revokeStatus = ParcelUtils.readParcelable(data, Status.CREATOR);
        break;
      case 7:
        Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
        GoogleSignInAccount account =
            ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
        break;
      case 8:
        ParcelableResult parcelable =
            ParcelUtils.readParcelable(data, ParcelableResult.CREATOR);
        // Code 8 further requires this object to be a SignInClient, whose handler receives the
        // delivery.
        SignInClient client = (SignInClient) callback;
        ResultDelivery delivery = new ResultDelivery(client, parcelable);
        // Posting moves delivery onto the handler's thread instead of the binder thread.
        client.handler.post(delivery);
        break;
      case 9:
        AuthResult authResult = ParcelUtils.readParcelable(data, AuthResult.CREATOR);
        break;
    }

    // Each handled code replies with an empty success header so the caller's exception check
    // passes.
    reply.writeNoException();
    return true;
  }
}
