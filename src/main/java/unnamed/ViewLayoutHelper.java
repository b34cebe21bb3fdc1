package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's layout size in pixels.
 */
public final class ViewLayoutHelper {

    public static void setSize(View view, float width, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, (int) height);
        } else {
            params.width = (int) width;
            params.height = (int) height;
        }
        view.setLayoutParams(params);
    }

    /** Gives the view the reference size, rounded down to even pixels (the encoder needs even sizes). */
    public static void fitLayout(View view, float refWidth, float refHeight) {
        setSize(view, ((int) refWidth) & ~1, ((int) refHeight) & ~1);
    }
}
