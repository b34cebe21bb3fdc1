/*
 * A single no-argument callback run when something completes.
 */
package unnamed;

public interface CompletionHandler {
    void invoke();
}
