/*
 * A type built from a FrameLayout; it has no fields or other members.
 */
package unnamed;

import android.widget.FrameLayout;

public class ViewOverlay {
    public ViewOverlay(FrameLayout view) {
    }
}
