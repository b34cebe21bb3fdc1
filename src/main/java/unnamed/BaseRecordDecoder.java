/*
 * Abstract RecordDecoder whose decode builds a Record from a RecordBuffer and a parent iterator.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseRecordDecoder implements RecordDecoder {
    public abstract Record decode(RecordBuffer buffer, ByteRecordIterator parent) throws IOException;
}
