package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Bu sınıf Parcel içindeki alanları okuyup ResponseData nesnesi oluşturur
 */
public final class ResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean firstFlag = false;
        boolean secondFlag = false;
        String fourthText = null;
        String thirdText = null;
        PackageInfo packageInfo = null;
        ExtraInfo extraInfo = null;
        String secondText = null;
        ApplicationInfo applicationInfo = null;
        ArrayList stringList = null;
        Options options = null;
        String firstText = null;
        Bundle bundle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case '\u0002':
                    options = (Options) SafeParcelReader.createParcelable(parcel, header, Options.CREATOR);
                    break;
                case '\u0003':
                    applicationInfo = (ApplicationInfo) SafeParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case '\u0004':
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                    stringList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0006':
                    packageInfo = (PackageInfo) SafeParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case '\u0007':
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case '\t':
                    thirdText = SafeParcelReader.createString(parcel, header);
                    break;
                case '\n':
                    extraInfo = (ExtraInfo) SafeParcelReader.createParcelable(parcel, header, ExtraInfo.CREATOR);
                    break;
                case '\u000b':
                    fourthText = SafeParcelReader.createString(parcel, header);
                    break;
                case '\f':
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResponseData(bundle, options, applicationInfo, firstText, stringList, packageInfo, secondText, thirdText, extraInfo, fourthText, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResponseData[size];
    }
}
