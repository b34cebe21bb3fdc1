/*
 * Holds a shared marker object and a null check that throws NullPointerException.
 */
package unnamed;

public final class SharedUtils {
    public static final Object VIDEO_COMPLETED = new Object();

    public static void checkNotNull(MeasurementService service) {
        if (service == null) {
            throw new NullPointerException();
        }
    }
}
