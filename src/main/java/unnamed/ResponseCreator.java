package unnamed;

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
        int end = ParcelReader.readEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    bundle = ParcelReader.readBundle(parcel, header);
                    break;
                case '\u0002':
                    options = (Options) ParcelReader.readParcelable(parcel, header, Options.CREATOR);
                    break;
                case '\u0003':
                    applicationInfo = (ApplicationInfo) ParcelReader.readParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case '\u0004':
                    firstText = ParcelReader.readString(parcel, header);
                    break;
                case '\u0005':
                    stringList = ParcelReader.readStringList(parcel, header);
                    break;
                case '\u0006':
                    packageInfo = (PackageInfo) ParcelReader.readParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case '\u0007':
                    secondText = ParcelReader.readString(parcel, header);
                    break;
                case '\t':
                    thirdText = ParcelReader.readString(parcel, header);
                    break;
                case '\n':
                    extraInfo = (ExtraInfo) ParcelReader.readParcelable(parcel, header, ExtraInfo.CREATOR);
                    break;
                case '\u000b':
                    fourthText = ParcelReader.readString(parcel, header);
                    break;
                case '\f':
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skip(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new ResponseData(bundle, options, applicationInfo, firstText, stringList, packageInfo, secondText, thirdText, extraInfo, fourthText, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResponseData[size];
    }
}
