/*
 * Encodes strings to UTF-8 with a fresh encoder that reports errors, so text that can't be
 * encoded, such as an unpaired surrogate, raises InvalidUtf8Exception instead of being replaced.
 * encode copies the bytes into a caller's buffer; encodedLength gives only the count.
 */
package unnamed;

import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;

public final class Utf8Codec {
    /** Encodes {@code text} into {@code out} from {@code offset}, within {@code length} bytes; returns the end position. */
    public static int encode(String text, byte[] out, int offset, int length) {
        byte[] bytes = encoded(text);
        // Only the byte count is checked against length. For example, "é" needs 2 bytes, so a
        // length of 1 throws before anything is written.
        if (bytes.length > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer");
        }
        System.arraycopy(bytes, 0, out, offset, bytes.length);
        // The result is the index just past the last byte written: offset 4 plus 3 bytes gives 7.
        return offset + bytes.length;
    }

    public static int encodedLength(String text) {
        return encoded(text).length;
    }

    private static byte[] encoded(String text) {
        try {
            ByteBuffer buffer = StandardCharsets.UTF_8.newEncoder().encode(CharBuffer.wrap(text));
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return bytes;
        } catch (CharacterCodingException e) {
            throw new InvalidUtf8Exception();
        }
    }
}
