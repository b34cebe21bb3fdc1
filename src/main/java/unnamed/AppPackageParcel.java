/*
 * The constructor takes application and package info, a package name, an installer, a version code
 * and name, a permission list and two flags, and keeps none of them.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import java.util.ArrayList;

public class AppPackageParcel {
    public AppPackageParcel(ApplicationInfo applicationInfo, String packageName, PackageInfo packageInfo, String installer, int versionCode, String versionName, ArrayList permissions, boolean flag1, boolean flag2) {
    }
}
