/*
 * Abstract writer for the protocol buffer wire format. Subclasses supply the tag, varint,
 * fixed-width, byte-range and message writes, while this class adds varint length sizing and a
 * fallback path for strings. writeStringFallback is built from two of the abstract writes, so any
 * subclass gets a length prefix followed by the raw UTF-8 bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.io.IOException;

/** Writes protocol buffer fields; subclasses decide where the bytes go. */
public abstract class CodedOutputStreamBase {
    public static final boolean useUnsafe = false;

    public Object writer;

    public CodedOutputStreamBase(int unused) {
    }

    /** The number of bytes a 32-bit varint takes. */
    public static int varint32Size(int value) {
        // Each test asks whether any bit above the low 7, 14, 21 or 28 bits is set; 300 has a bit
        // above 7 but none above 14, so it takes 2 bytes, and any negative value has its top bits
        // set and takes 5.
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }

    public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

    public abstract void writeByte(byte value) throws IOException;

    public abstract void writeByteString(int fieldNumber, ByteString value) throws IOException;

    public abstract void writeBytes(int offset, int length, byte[] value) throws IOException;

    public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

    public abstract void writeFixed32NoTag(int value) throws IOException;

    public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

    public abstract void writeFixed64NoTag(long value) throws IOException;

    public abstract void writeInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeInt32NoTag(int value) throws IOException;

    public abstract void writeMessage(int fieldNumber, ProtoMessage value, MessageSchema schema) throws IOException;

    public abstract void writeString(int fieldNumber, String value) throws IOException;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

    public abstract void writeUInt32NoTag(int value) throws IOException;

    public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

    public abstract void writeUInt64NoTag(long value) throws IOException;

    /** Writes a string that is not valid UTF-16 with the platform's replacement of the bad chars. */
    public final void writeStringFallback(String value, InvalidUtf8Exception cause) throws IOException {
        // String.getBytes replaces unpaired surrogates with the charset's default replacement
        // instead of throwing, so the cause is not needed to produce bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The prefix counts encoded bytes, not chars, which is why it can only be written after
        // encoding.
        writeUInt32NoTag(bytes.length);
        writeBytes(0, bytes.length, bytes);
    }
}
