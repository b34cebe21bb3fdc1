/*
 * Both constructors ignore their arguments; build returns a new AppInfo on each call.
 */
package unnamed;

import android.content.Context;

public class InfoBuilder {
    public InfoBuilder(Context context) {
    }

    public InfoBuilder(Context context, Object cached) {
    }

    public AppInfo build() {
        return new AppInfo();
    }
}
