/*
 * Is constructed from a Context, which the constructor does not keep.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder {
    public AppContextHolder(Context context) {
    }
}
