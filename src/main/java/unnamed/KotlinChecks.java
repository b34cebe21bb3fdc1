/*
 * Offers null-aware equality and two null checks that throw NullPointerException; checkParameter
 * also names the parameter in its message.
 */
package unnamed;

public final class KotlinChecks {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; if only a is null the result is false without calling equals.
        return a == null ? b == null : a.equals(b);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
