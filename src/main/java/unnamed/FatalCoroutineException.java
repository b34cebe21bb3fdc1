/*
 * Error subclass that passes its message and cause straight to Error.
 */
package unnamed;

public class FatalCoroutineException extends Error {
    public FatalCoroutineException(String message, Throwable cause) {
        super(message, cause);
    }
}
