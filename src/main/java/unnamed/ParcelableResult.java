/*
 * Parcelable result carrying an int code, a ConnectionResult and optional extra data across a
 * binder. writeToParcel lays the three fields into a safe-parcel object header, and CREATOR reads
 * them back, so both sides must agree on field ids and types.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableResult extends AbstractSafeParcelable {

  /**
   * Used by the framework, and by the sign-in callback stub for its code 8, to rebuild instances
   * from a parcel.
   */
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
   * Fields carry ids 1, 2 and 3, which must match the reader; finishObjectHeader needs beginObjectHeader's
   * start position. extras may be written as null.
   */
  public final void writeToParcel(Parcel dest, int someFlags) {
    int startPos = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, this.code);
    // With the last argument false, a null value writes nothing for its id, so the reader sees
    // that field as absent.
    SafeParcelWriter.writeParcelable(dest, 2, this.data, someFlags, false);
    SafeParcelWriter.writeParcelable(dest, 3, this.extras, someFlags, false);
    SafeParcelWriter.finishObjectHeader(dest, startPos);
  }
}
