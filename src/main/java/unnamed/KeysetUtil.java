/*
 * Holds one static byte-array constant and a describe method with an empty body.
 */
package unnamed;

public final class KeysetUtil {
    public static final byte[] NO_PREFIX = new byte[0];

    public static void describeKeyset(PrimitiveEntrySet entrySet) {
    }
}
