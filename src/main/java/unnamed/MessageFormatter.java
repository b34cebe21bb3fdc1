/*
 * Concatenates five parts, so ("a", 1, "b", 2, "c") gives "a1b2c".
 */
package unnamed;

public final class MessageFormatter {
    public static String format(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
