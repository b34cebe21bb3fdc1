package unnamed;

import android.util.Log;

/**
 * Debug log of a label and a number under a tag.
 */
public final class DebugLog {

    public static void log(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void debug(String prefix, int value, String tag) {
        log(prefix, value, tag);
    }
}
