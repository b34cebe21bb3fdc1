/*
 * A Parcelable with no fields. writeToParcel writes nothing, and CREATOR builds a fresh instance
 * without reading the parcel, so a round trip carries no data. describeContents reports no file
 * descriptors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Options implements Parcelable {
    public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel source) {
            return new Options();
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
