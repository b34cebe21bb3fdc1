/*
 * Eases animation progress through a fixed spline curve from constraintlayout's Easing, and offers
 * a helper that joins a prefix, an int and a suffix.
 */
package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;

public final class ConstraintInterpolator implements Interpolator {
    /**
     * For example, buildString("w", 3, "px") gives a builder holding "w3px".
     */
    public static StringBuilder buildString(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix).append(value);
        return builder.append(suffix);
    }

    /**
     * The spline string is parsed again on every call, and the double result is narrowed to float.
     */
    @Override
    public float getInterpolation(float value) {
        // Transition.h was the eighth interpolator lambda of constraintlayout-core 1.0.4: this spline.
        return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(value);
    }
}
