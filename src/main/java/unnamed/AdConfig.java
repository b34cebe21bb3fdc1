/*
 * Serves as the TaskExecutor; submit returns null for every task given.
 */
package unnamed;

public class AdConfig implements TaskExecutor {
    @Override
    public ListenableFuture submit(ReadTask task) {
        return null;
    }
}
