/*
 * Parcel reading helpers. One helper rejects a parcel that still has unread bytes. The other reads
 * an optional object written behind an int presence flag.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    public static void enforceNoDataAvail(Parcel parcel) {
        int unread = parcel.dataAvail();
        // Any bytes left after reading mean the reader and the writer disagree on the layout, so
        // the parcel is rejected.
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        // A leading 0 means null; any other int lets the creator read the object from the bytes
        // that follow.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
