package unnamed;

/** Accelerate-decelerate easing of a 0..1 progress. */
public final class Easing {

    public static float apply(float t) {
        return (float) (Math.cos((t + 1.0d) * Math.PI) / 2.0d) + 0.5f;
    }
}
