/*
 * Calls a remote interscroller ad interface through its binder: each method obtains a request
 * parcel, transacts it with a fixed code, 1 for getAd and 2 for getBooleanFlag, and decodes the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediationInterscrollerAdProxy extends RemoteProxy implements MediationInterscrollerAd {

    public MediationInterscrollerAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }

    @Override
    public final ObjectWrapper getAd() throws RemoteException {
        Parcel obtainRequestParcel = this.obtainRequestParcel();
        Parcel transactForReply = this.transactForReply(obtainRequestParcel, 1);
        return ObjectWrapperParcels.readFromReply(transactForReply);
    }

    @Override
    public final boolean getBooleanFlag() throws RemoteException {
        Parcel obtainRequestParcel = this.obtainRequestParcel();
        Parcel transactForReply = this.transactForReply(obtainRequestParcel, 2);
        ClassLoader loader = ParcelHelper.classLoader;
        // Any nonzero int in the reply reads as true; the reply is recycled only after this read.
        boolean flag = transactForReply.readInt() != 0;
        transactForReply.recycle();
        return flag;
    }
}
