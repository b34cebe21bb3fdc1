/*
 * Its constructor takes an error type and message but keeps neither.
 */
package unnamed;

public class CodedError {
    public CodedError(int type, String message) {
    }
}
