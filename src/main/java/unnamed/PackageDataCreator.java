/*
 * Rebuilds an AppPackageParcel from a SafeParcel-encoded Parcel by reading each field header,
 * storing the value for field ids 1 to 9, skipping any other id, and then passing the collected
 * values to the constructor. newArray serves Parcelable array creation.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PackageDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends, and the loop reads headers until it
        // reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ApplicationInfo applicationInfo = null;
        String stringField2 = null;
        PackageInfo packageInfo = null;
        String stringField4 = null;
        ArrayList stringList = null;
        String stringField6 = null;
        // Fields missing from the parcel keep these defaults of null, false or 0.
        boolean flagField8 = false;
        boolean flagField9 = false;
        int intField5 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id, while
            // the full header still goes to each reader so it can work out the field's length.
            switch ((char) header) {
                case 1:
                    applicationInfo = SafeParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    packageInfo = SafeParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    flagField8 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    flagField9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped rather than rejected, and when an id repeats, the last
                // value read is kept.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppPackageParcel(applicationInfo, stringField2, packageInfo, stringField4, intField5, stringField6, stringList, flagField8, flagField9);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppPackageParcel[size];
    }
}
