/*
 * Throws unless index is in [0, size); for example, index 3 fails when size is 3.
 */
package unnamed;

public final class IndexChecks {
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in [0, " + size + ")");
        }
    }
}
