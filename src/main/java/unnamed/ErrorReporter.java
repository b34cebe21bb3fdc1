package unnamed;

import android.util.Log;

/** Takes errors that the ads internals report, and logs them. */
public class ErrorReporter {
    public void report(int code, long timestamp, Exception e) {
        Log.e("Ads", "error " + code, e);
    }

    public void reportError(String where, Throwable e) {
        Log.e("Ads", where, e);
    }
}
