/*
 * value starts null. ATOMIC swaps it under the future's monitor only while it still holds the
 * expected object, so the first swap wins. cancel moves a pending future to a
 * CancellationException, and getFutureValue turns another future's outcome into a plain value.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** A future whose {@link #value} is set once; a {@link ListenerRunner} there means it waits on another future. */
public class BaseFuture {
    /**
     * The expected value is compared by identity, not equals.
     */
    public static final FutureAtomicHelper ATOMIC = (future, expect, update) -> {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    };

    public volatile Object value;

    public boolean cancel(boolean mayInterruptIfRunning) {
        Object current = value;
        // Only a null or ListenerRunner value counts as pending; any other value means the future
        // is done, so cancel returns false.
        if ((current == null || current instanceof ListenerRunner)
                && ATOMIC.casValue(this, (ListenerRunner) current, new CancellationException())) {
            complete(this, mayInterruptIfRunning);
            return true;
        }
        return false;
    }

    public static void complete(BaseFuture future, boolean mayInterruptIfRunning) {
    }

    public static Object getFutureValue(ListenableFuture future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            // The cause is kept, not the ExecutionException that wraps it.
            return e.getCause();
        } catch (InterruptedException | CancellationException e) {
            return e;
        }
    }
}
