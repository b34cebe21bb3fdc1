/*
 * Checked exception that carries a message and an IllegalStateException as its cause.
 */
package unnamed;

public class DecodingFailure extends Exception {
    public DecodingFailure(String message, IllegalStateException cause) {
        super(message, cause);
    }
}
