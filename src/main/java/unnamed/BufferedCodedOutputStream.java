package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A {@link CodedOutputStreamBase} that buffers writes to an {@link OutputStream}.
 */
public final class BufferedCodedOutputStream extends CodedOutputStreamBase {
  public final byte[] buffer;
  public int position;
  public final int limit;
  public final OutputStream out;

  public BufferedCodedOutputStream(OutputStream out, int bufferSize) {
    super(0);
    if (bufferSize < 0) {
      throw new IllegalArgumentException("bufferSize must be >= 0");
    }
    // At least 20 bytes, so the largest fixed reservation (20 in ensureSpace) fits after a flush;
    // a size of 0 becomes 20.
    final int capacity = Math.max(bufferSize, 20);
    this.buffer = new byte[capacity];
    this.limit = capacity;
    this.out = out;
  }

  /** Writes the buffered bytes to the underlying {@link OutputStream} and empties the buffer. */
  public final void flushBuffer() throws IOException {
    // position is the count of pending bytes, so exactly those are written.
    out.write(buffer, 0, position);
    position = 0;
  }

  /** Writes {@code length} bytes of {@code bytes}, starting at {@code offset}. */
  @Override
  public final void writeBytes(int offset, int length, byte[] bytes) throws IOException {
    writeRawBytes(offset, length, bytes);
  }

  /** Flushes the buffer if fewer than {@code fieldSize} bytes are free. */
  public final void ensureSpace(int fieldSize) throws IOException {
    // The buffer helpers write without bounds checks, so callers reserve their worst-case byte
    // count here first.
    if (limit - position < fieldSize) {
      flushBuffer();
    }
  }

  /** Write a single byte. */
  @Override
  public final void writeByte(byte value) throws IOException {
    if (position == limit) {
      flushBuffer();
    }
    buffer[position++] = value;
  }

  /** Write a tag followed by a 32-bit varint. */
  @Override
  public final void writeUInt32(int fieldNumber, int value) throws IOException {
    ensureSpace(20);
    // Shifting by 3 leaves the low three bits 0, the varint wire type.
    bufferVarint32(fieldNumber << 3);
    bufferVarint32(value);
  }

  /** Write a little-endian 32-bit integer. */
  @Override
  public final void writeFixed32NoTag(int value) throws IOException {
    ensureSpace(4);
    bufferFixed32(value);
  }

  /** Put a little-endian 32-bit integer into the buffer. */
  public final void bufferFixed32(int value) {
    // Little-endian: 0x12345678 becomes 78 56 34 12.
    buffer[position++] = (byte) value;
    buffer[position++] = (byte) (value >> 8);
    buffer[position++] = (byte) (value >> 16);
    buffer[position++] = (byte) (value >> 24);
  }

  /** Write a 32-bit varint. */
  @Override
  public final void writeUInt32NoTag(int value) throws IOException {
    ensureSpace(5);
    bufferVarint32(value);
  }

  /** Write a tag followed by a 64-bit varint. */
  @Override
  public final void writeUInt64(int fieldNumber, long value) throws IOException {
    // A tag of up to 5 bytes plus a 64-bit varint of up to 10 bytes fits within 20.
    ensureSpace(20);
    bufferVarint32(fieldNumber << 3);
    bufferVarint64(value);
  }

  /** Write a little-endian 64-bit integer. */
  @Override
  public final void writeFixed64NoTag(long value) throws IOException {
    ensureSpace(8);
    bufferFixed64(value);
  }

  /** Put a little-endian 64-bit integer into the buffer. */
  public final void bufferFixed64(long value) {
    buffer[position++] = (byte) value;
    buffer[position++] = (byte) (value >> 8);
    buffer[position++] = (byte) (value >> 16);
    buffer[position++] = (byte) (value >> 24);
    buffer[position++] = (byte) (value >> 32);
    buffer[position++] = (byte) (value >> 40);
    buffer[position++] = (byte) (value >> 48);
    buffer[position++] = (byte) (value >> 56);
  }

  /** Write a 64-bit varint. */
  @Override
  public final void writeUInt64NoTag(long value) throws IOException {
    ensureSpace(10);
    bufferVarint64(value);
  }

  /** Write a boolean field. */
  @Override
  public final void writeBool(int fieldNumber, boolean value) throws IOException {
    // 11 covers a tag of up to 5 bytes plus the single value byte.
    ensureSpace(11);
    bufferVarint32(fieldNumber << 3);
    final byte bval = (byte) (value ? 1 : 0);
    buffer[position++] = bval;
  }

  /** Write a byte string. */
  @Override
  public final void writeByteString(int fieldNumber, ByteString value) throws IOException {
    // Wire type 2 is length-delimited: tag, byte length, then the bytes.
    writeUInt32NoTag((fieldNumber << 3) | 2);
    writeUInt32NoTag(value.size());
    value.writeTo(this);
  }

  /** Write an array of bytes. */
  public final void writeRawBytes(int offset, int length, byte[] value) throws IOException {
    // Fills the remaining space first, so output order is kept across the flush.
    final int spaceLeft = limit - position;
    if (spaceLeft >= length) {
      // We have room in the current buffer.
      System.arraycopy(value, offset, buffer, position, length);
      position += length;
    } else {
      // Write the portion of the buffer that will fill up.
      System.arraycopy(value, offset, buffer, position, spaceLeft);
      offset += spaceLeft;
      length -= spaceLeft;
      // Marks the buffer full, so the flush writes all of it.
      position = limit;
      flushBuffer();
      // Leftovers that fit are buffered; larger ones go straight to the stream rather than through
      // the buffer.
      if (length <= limit) {
        // We have room in the buffer.
        System.arraycopy(value, offset, buffer, 0, length);
        position = length;
      } else {
        // Write the bytes directly to the OutputStream.
        out.write(value, offset, length);
      }
    }
  }

  /** Write a fixed 32-bit field. */
  @Override
  public final void writeFixed32(int fieldNumber, int value) throws IOException {
    // 14 is a tag of up to 5 bytes plus 4 fixed bytes; wire type 5 marks 32-bit fixed.
    ensureSpace(14);
    bufferVarint32((fieldNumber << 3) | 5);
    bufferFixed32(value);
  }

  /** Write a fixed 64-bit field. */
  @Override
  public final void writeFixed64(int fieldNumber, long value) throws IOException {
    // Wire type 1 marks 64-bit fixed; a tag of up to 5 bytes plus 8 fixed bytes needs 13.
    ensureSpace(18);
    bufferVarint32((fieldNumber << 3) | 1);
    bufferFixed64(value);
  }

  /** Write an int32 field; negative values are written as 64-bit varints. */
  @Override
  public final void writeInt32(int fieldNumber, int value) throws IOException {
    ensureSpace(20);
    bufferVarint32(fieldNumber << 3);
    if (value >= 0) {
      bufferVarint32(value);
    } else {
      // Negative values are sign-extended to 64 bits and so always take 10 bytes; 15 with the tag,
      // within 20.
      bufferVarint64(value);
    }
  }

  /** Write a length-delimited message field. */
  @Override
  public final void writeMessage(int fieldNumber, ProtoMessage value, MessageSchema schema) throws IOException {
    writeUInt32NoTag((fieldNumber << 3) | 2);
    com.google.android.gms.internal.ads.z2 message = (com.google.android.gms.internal.ads.z2) value;
    int serializedSize = message.e(schema);
    // The length prefix comes before the body, so it must equal the byte count schema.writeTo then
    // writes.
    writeUInt32NoTag(serializedSize);
    schema.writeTo(value, this.writer);
  }

  /** Write an int32 without a tag; negative values are written as 64-bit varints. */
  @Override
  public final void writeInt32NoTag(int value) throws IOException {
    if (value >= 0) {
      writeUInt32NoTag(value);
    } else {
      writeUInt64NoTag(value);
    }
  }

  /** Write a field tag with the given wire type. */
  @Override
  public final void writeTag(int fieldNumber, int wireType) throws IOException {
    writeUInt32NoTag((fieldNumber << 3) | wireType);
  }

  /** Put a 32-bit varint into the buffer. */
  public final void bufferVarint32(int value) {
    // Both branches emit the same bytes, e.g. 300 becomes AC 02.
    if (CodedOutputStreamBase.useUnsafe) {
      // Iterate with uint as logical shift to support negative parameter.
      while (true) {
        if ((value & ~0x7F) == 0) {
          UnsafeBytes.putByte(buffer, position++, (byte) value);
          return;
        } else {
          // Encode next 7 bits + continuation bit
          UnsafeBytes.putByte(buffer, position++, (byte) ((value & 0x7F) | 0x80));
          // The unsigned shift lets a negative int end after 5 bytes instead of looping forever.
          value >>>= 7;
        }
      }
    } else {
      // Iterate with uint as logical shift to support negative parameter.
      while (true) {
        if ((value & ~0x7F) == 0) {
          buffer[position++] = (byte) value;
          return;
        } else {
          // Encode next 7 bits + continuation bit
          buffer[position++] = (byte) ((value & 0x7F) | 0x80);
          value >>>= 7;
        }
      }
    }
  }

  /** Put a 64-bit varint into the buffer. */
  public final void bufferVarint64(long value) {
    if (CodedOutputStreamBase.useUnsafe) {
      // Iterate with uint as logical shift to support negative parameter.
      while (true) {
        if ((value & ~0x7FL) == 0) {
          UnsafeBytes.putByte(buffer, position++, (byte) value);
          return;
        } else {
          // Encode next 7 bits + continuation bit
          UnsafeBytes.putByte(buffer, position++, (byte) ((((int) value) & 0x7F) | 0x80));
          // With the unsigned shift, any negative long takes the full 10 bytes.
          value >>>= 7;
        }
      }
    } else {
      // Iterate with uint as logical shift to support negative parameter.
      while (true) {
        if ((value & ~0x7FL) == 0) {
          buffer[position++] = (byte) value;
          return;
        } else {
          // Encode next 7 bits + continuation bit
          buffer[position++] = (byte) ((((int) value) & 0x7F) | 0x80);
          value >>>= 7;
        }
      }
    }
  }

  @Override
  public final void writeString(int fieldNumber, String value) throws IOException {
    writeUInt32NoTag((fieldNumber << 3) | 2);
    try {
      // Each UTF-16 char encodes to at most 3 UTF-8 bytes, e.g. 10 chars need at most 30 bytes
      // plus 1 length byte.
      final int maxEncodedSize = value.length() * 3;
      final int maxLengthVarIntSize = CodedOutputStreamBase.varint32Size(maxEncodedSize);

      final int actual = maxEncodedSize + maxLengthVarIntSize;
      // Too large even for an empty buffer.
      if (actual > limit) {
        // The string can't fit in the buffer: encode it into its own array and write that.
        final byte[] encoded = new byte[maxEncodedSize];
        final int encodedLength = Utf8Codec.encode(value, encoded, 0, maxEncodedSize);
        writeUInt32NoTag(encodedLength);
        writeRawBytes(0, encodedLength, encoded);
        return;
      }
      // Flushing first lets the string encode into the buffer in one contiguous run.
      if (actual > limit - position) {
        flushBuffer();
      }

      // Each char yields at least one byte, so the byte length lies between length() and 3 ×
      // length(). When both ends share a varint size (e.g. 20 and 60, both 1 byte), the prefix
      // size is known in advance; 50 and 150 differ.
      final int lengthVarIntSize = CodedOutputStreamBase.varint32Size(value.length());
      final int oldPosition = position;
      try {
        if (lengthVarIntSize == maxLengthVarIntSize) {
          // Leave room for the length, encode the string, then write the length in front of it.
          position = oldPosition + lengthVarIntSize;
          int newPosition = Utf8Codec.encode(value, buffer, position, limit - position);
          position = oldPosition;
          // encode returns the end position, so the gap minus the prefix room is the byte length.
          bufferVarint32(newPosition - oldPosition - lengthVarIntSize);
          position = newPosition;
        } else {
          // The length's varint size isn't known up front, so compute the exact length first.
          final int length = Utf8Codec.encodedLength(value);
          bufferVarint32(length);
          position = Utf8Codec.encode(value, buffer, position, length);
        }
      } catch (InvalidUtf8Exception e) {
        // Rewinds so no partial string stays in the buffer; the tag written above stays.
        position = oldPosition;
        throw e;
      } catch (ArrayIndexOutOfBoundsException e) {
        // An out-of-bounds store means the buffer ran out and is reported as
        // OutOfBufferSpaceException.
        throw new OutOfBufferSpaceException(e);
      }
    } catch (InvalidUtf8Exception e) {
      writeStringFallback(value, e);
    }
  }
}
