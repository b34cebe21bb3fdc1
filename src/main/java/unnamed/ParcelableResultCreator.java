/*
 * A Parcelable.Creator whose createFromParcel returns null without reading the parcel. newArray
 * allocates ParcelableResult arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
