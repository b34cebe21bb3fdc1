/*
 * Writes info and warning messages to the Android log under the one tag "Ads".
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
