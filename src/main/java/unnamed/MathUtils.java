package unnamed;

/** Float helpers for PathUtils. */
public final class MathUtils {

    /** The remainder of a / b with the sign of b, as Math.floorMod does for ints. */
    public static float floorMod(float a, float b) {
        return a - b * (float) Math.floor(a / b);
    }

    private MathUtils() {
    }
}
