/*
 * Is built from a Parcel; the constructor reads nothing from it.
 */
package unnamed;

import android.os.Parcel;

public class AdInfo {
    public AdInfo(Parcel parcel) {
    }
}
