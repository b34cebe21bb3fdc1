/*
 * Parcelable with no state: it writes nothing, and its CREATOR makes a fresh instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtraInfo implements Parcelable {
    /**
     * Nothing was written, so createFromParcel reads nothing and leaves the parcel position
     * untouched.
     */
    public static final Parcelable.Creator<ExtraInfo> CREATOR = new Parcelable.Creator<ExtraInfo>() {
        @Override
        public ExtraInfo createFromParcel(Parcel source) {
            return new ExtraInfo();
        }

        @Override
        public ExtraInfo[] newArray(int size) {
            return new ExtraInfo[size];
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
