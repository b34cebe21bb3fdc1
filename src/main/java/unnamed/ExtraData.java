/*
 * Parcelable that writes nothing to the parcel and reports zero special contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtraData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
