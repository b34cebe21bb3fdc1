package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ParcelableResult extends ParcelBase {

  public static final Parcelable.Creator<ParcelableResult> CREATOR =
      new ParcelableResultCreator();

  public final int code;
  public final ConnectionResult data;
  @Nullable public final ExtraData extras;

  public ParcelableResult(int code, ConnectionResult data, @Nullable ExtraData extras) {
    this.code = code;
    this.data = data;
    this.extras = extras;
  }

  /**
   * Fields carry ids 1, 2 and 3, which must match the reader; finishHeader needs beginHeader's
   * start position. extras may be written as null.
   */
  public final void writeToParcel(Parcel dest, int someFlags) {
    int startPos = SafeWriter.beginHeader(dest, 20293);
    SafeWriter.writeInt(dest, 1, this.code);
    SafeWriter.writeParcelable(dest, 2, this.data, someFlags);
    SafeWriter.writeParcelable(dest, 3, this.extras, someFlags);
    SafeWriter.finishHeader(dest, startPos);
  }
}
