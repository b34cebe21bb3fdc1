/*
 * Throws NullPointerException with the message "null reference" when the value is null.
 */
package unnamed;

public final class ObjectChecks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
