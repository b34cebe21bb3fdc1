/*
 * A ComponentSource whose getContext always returns null.
 */
package unnamed;

import android.content.Context;

public class ContextComponentProvider implements ComponentSource {
    public Context getContext() {
        return null;
    }
}
