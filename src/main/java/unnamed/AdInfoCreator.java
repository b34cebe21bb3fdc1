/*
 * Parcelable creator that rebuilds AdInfo objects from a parcel and allocates AdInfo arrays of the
 * requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdInfoCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new AdInfo(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdInfo[size];
  }
}
