/*
 * Receives the outcome of a task: a result on success or a throwable on failure.
 */
package unnamed;

public interface Callback {
    void onFailure(Throwable t);

    void onSuccess(Object result);
}
