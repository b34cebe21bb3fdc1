/*
 * Writes one byte into an array; a bad index throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class UnsafeBytes {
    public static void putByte(byte[] target, int index, byte value) {
        target[index] = value;
    }
}
