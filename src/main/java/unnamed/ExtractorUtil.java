/*
 * Null-safe equality: two nulls match; otherwise the first argument's equals decides.
 */
package unnamed;

public final class ExtractorUtil {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
