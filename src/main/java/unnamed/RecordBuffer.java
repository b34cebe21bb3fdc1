/*
 * Wraps a ByteBuffer; position reports the buffer's current position widened to long.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RecordBuffer {
    public ByteBuffer byteBuffer;

    public long position() {
        return byteBuffer.position();
    }
}
