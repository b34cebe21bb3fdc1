/*
 * Wraps a byte array as a serializable value, with one shared empty instance, and writes its bytes
 * raw to a coded output stream; the array is kept as given.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

/** An immutable string of bytes. */
public class ByteString implements Serializable {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public void writeTo(BufferedCodedOutputStream out) throws IOException {
        out.writeRawBytes(0, bytes.length, bytes);
    }
}
