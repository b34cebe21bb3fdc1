package unnamed;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class ConstraintInterpolator implements Interpolator {
    /**
     * Appends value in decimal between prefix and suffix, e.g. ("w", 3, "px") gives "w3px".
     */
    public static StringBuilder buildString(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix).append(value);
        return builder.append(suffix);
    }

    @Override
    public float getInterpolation(float value) {
        return Transition.h(value);
    }
}
