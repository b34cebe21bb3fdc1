/*
 * Takes a byte array in its constructor but keeps no reference to it.
 */
package unnamed;

public class ByteArraySource {
    public ByteArraySource(byte[] data) {
    }
}
