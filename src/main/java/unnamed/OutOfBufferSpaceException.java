/*
 * An unchecked exception that wraps an array overflow raised while writing into a fixed byte
 * array.
 */
package unnamed;

public class OutOfBufferSpaceException extends RuntimeException {
    public OutOfBufferSpaceException(ArrayIndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }
}
