/*
 * The constructor accepts a bundle, options, application and package info, four strings, a string
 * list, extra info and two flags, but stores none of them.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.ArrayList;

public class ResponseData {
    public ResponseData(Bundle bundle, Options options, ApplicationInfo applicationInfo, String firstText, ArrayList stringList, PackageInfo packageInfo, String secondText, String thirdText, ExtraInfo extraInfo, String fourthText, boolean firstFlag, boolean secondFlag) {
    }
}
