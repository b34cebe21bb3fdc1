/*
 * Adds suppressed to exception unless both are the same object, which addSuppressed rejects with
 * IllegalArgumentException.
 */
package unnamed;

public final class ThrowableUtils {
    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        if (exception != suppressed) {
            exception.addSuppressed(suppressed);
        }
    }
}
