/*
 * Iterates records decoded from a shared byte buffer between offset and limit. hasNext decodes one
 * record ahead and parks it in pendingRecord, which next then hands out; a shared sentinel marks
 * the end so later calls stop without decoding again. Decoding locks the buffer, seeks to offset
 * and moves offset to where the decoder stopped.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ByteRecordIterator implements Iterator, Closeable, RecordSource {
  /**
   * Marks exhaustion in pendingRecord and is compared by identity.
   */
  public static final SentinelRecord endSentinel = new SentinelRecord();
  /**
   * Holds a record decoded by hasNext but not yet returned, or the sentinel once the end is
   * reached.
   */
  public Record pendingRecord = null;
  public RecordDecoder decoder;
  public RecordBuffer buffer;
  /**
   * offset is the next read position; decoding stops once it reaches limit.
   */
  public long offset = 0L;
  public long limit = 0L;
  public final ArrayList parts = new ArrayList();

  static {
    BaseLogger.forClass(ByteRecordIterator.class);
  }

  public final Record next() {
    if (this.pendingRecord != null && this.pendingRecord != endSentinel) {
      Record r = this.pendingRecord;
      this.pendingRecord = null;
      return r;
    } else if (this.buffer == null || this.offset >= this.limit) {
      this.pendingRecord = endSentinel;
      throw new NoSuchElementException();
    } else {
      try {
        // Locked because the position lives on the shared buffer; another reader could move it
        // between the seek and the decode.
        synchronized (this.buffer) {
          ((Buffer) this.buffer.byteBuffer).position((int) this.offset);
          Record r = ((BaseRecordDecoder) this.decoder).decode(this.buffer, this);
          this.offset = this.buffer.position();
          return r;
        }
      } catch (EOFException e) {
        throw new NoSuchElementException();
      } catch (IOException e) {
        throw new NoSuchElementException();
      }
    }
  }

  public void close() throws IOException {
    return;
  }

  public final boolean hasNext() {
    if (this.pendingRecord == endSentinel) {
      return false;
    } else if (this.pendingRecord != null) {
      return true;
    } else {
      try {
        // next returns early only for a non-sentinel pending record, so here it decodes a fresh
        // one, which is parked for the following next call.
        this.pendingRecord = this.next();
        return true;
      } catch (NoSuchElementException e) {
        this.pendingRecord = endSentinel;
        return false;
      }
    }
  }

  public final void remove() {
    throw new UnsupportedOperationException();
  }

  /**
   * Prints the class name and the parts list joined by semicolons, e.g. Name[a;b].
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(this.getClass().getSimpleName());
    sb.append("[");

    for (int i = 0; i < this.parts.size(); ++i) {
      if (i > 0) {
        sb.append(";");
      }

      sb.append(((Record) this.parts.get(i)).toString());
    }
    return sb.append("]").toString();
  }
}
