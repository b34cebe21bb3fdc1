/*
 * Joins byte arrays end to end: one pass sums the lengths, and a second copies each chunk at the
 * running offset, so {1,2} and {3} give {1,2,3}.
 */
package unnamed;

public final class ByteArrays {
    public static byte[] concat(byte[]... chunks) {
        int length = 0;
        for (byte[] chunk : chunks) {
            length += chunk.length;
        }
        byte[] result = new byte[length];
        int position = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, position, chunk.length);
            position += chunk.length;
        }
        return result;
    }
}
