/*
 * An unchecked exception that carries only the message the caller gives.
 */
package unnamed;

public class UnrecognizedInputException extends RuntimeException {
    public UnrecognizedInputException(String message) {
        super(message);
    }
}
