package unnamed;

public final class ValueInterpolator {

    /** The value between {@code from} (t = 0) and {@code to} (t = 1). */
    public static float interpolate(float to, float from, float t, float start) {
        return from + (to - from) * t;
    }
}
