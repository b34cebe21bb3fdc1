package unnamed;

import android.view.View;

public final class ViewAnimator {

    /** Moves the view's x from {@code from} (t = 0) to {@code to} (t = 1). */
    public static void animateTranslation(float to, float from, float t, float start, View v) {
        v.setX(from + (to - from) * t);
    }
}
