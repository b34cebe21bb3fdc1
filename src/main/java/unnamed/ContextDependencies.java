/*
 * Static factory that returns null for any context passed in.
 */
package unnamed;

import android.content.Context;

public final class ContextDependencies {
    public static Object create(Context context) {
        return null;
    }
}
