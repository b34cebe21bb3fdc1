package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ObjectWrapperParcels {
    /** Reads the wrapped object from a reply and recycles the reply. */
    public static ObjectWrapper readFromReply(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : new ObjectWrapper();
    }
}
