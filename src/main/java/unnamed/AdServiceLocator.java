/*
 * Wraps a Context in a Provider lambda that returns that same context on each call.
 */
package unnamed;

import android.content.Context;

public final class AdServiceLocator {
    public static Provider forContext(Context context) {
        return () -> context;
    }
}
