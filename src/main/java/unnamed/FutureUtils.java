package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FutureUtils {
    /** Runs on {@code executor}: waits for the future, then reports its value or failure. */
    public static void addCallback(ListenableFuture future, Callback callback, Executor executor) {
        executor.execute(() -> {
            try {
                callback.onSuccess(future.get());
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
            } catch (InterruptedException | CancellationException e) {
                callback.onFailure(e);
            }
        });
    }

    /** Cancels the future if it is not done after the timeout. */
    public static ListenableFuture withTimeout(ListenableFuture future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        scheduler.schedule(() -> future.cancel(true), timeout, unit);
        return future;
    }
}
