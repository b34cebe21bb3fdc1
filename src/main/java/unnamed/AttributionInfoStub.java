/*
 * Binder-side dispatcher and client factory for the IAttributionInfo interface. asInterface
 * returns the same-process object when the binder holds one and otherwise wraps the binder in a
 * proxy. dispatchTransaction answers call 2 with the name string and call 3 with the info list,
 * both read from the AttributionInfoImpl subclass.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public abstract class AttributionInfoStub extends BaseStub
    implements AttributionInfo {
	/**
   * Create an interface to the {@link AttributionInfo} associated to given {@link IBinder}.
   */
	public static AttributionInfo asInterface(IBinder binder) {
		// A null binder gives a null interface rather than a proxy.
		if (binder == null) return null;
		IInterface localInterface =
				binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
		if ((localInterface instanceof AttributionInfo)) {
			return (AttributionInfo) localInterface;
		}
		return new AttributionInfoProxy(binder);
	}

	public AttributionInfoStub() {
		super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
	}
	
	@Override
  public final boolean dispatchTransaction(int transactionId, Parcel in, Parcel out) throws RemoteException {
		switch (transactionId) {
		default:
			// Unknown transaction ids return false so the base class can treat them as unhandled.
			return false;
		case 2:
			// The cast requires the concrete stub to be an AttributionInfoImpl; another subclass
			// throws ClassCastException here.
			final AttributionInfoImpl nameHolder = (AttributionInfoImpl) this;
			out.writeNoException();
			out.writeString(nameHolder.name);
			break;
		case 3:
			final AttributionInfoImpl infosHolder = (AttributionInfoImpl) this;
			ArrayList infos = infosHolder.infos;
			out.writeNoException();
			out.writeList(infos);
			break;
		}
		// Both known calls report success after writing the no-exception header and their value.
		return true;
	}
}
