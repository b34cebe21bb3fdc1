/*
 * Submits a ReadTask and returns a ListenableFuture for its result.
 */
package unnamed;

public interface TaskExecutor {
    ListenableFuture submit(ReadTask task);
}
