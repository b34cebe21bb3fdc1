/*
 * A Parcelable with no fields. writeToParcel writes nothing, and CREATOR returns a new empty
 * instance without reading the parcel, so nothing survives a round trip. describeContents reports
 * no file descriptors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountResponse implements Parcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new Parcelable.Creator<ResolveAccountResponse>() {
        @Override
        public ResolveAccountResponse createFromParcel(Parcel source) {
            return new ResolveAccountResponse();
        }

        @Override
        public ResolveAccountResponse[] newArray(int size) {
            return new ResolveAccountResponse[size];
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
