package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    /** Reads a value written with a leading 0 (null) or 1 (present). */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
