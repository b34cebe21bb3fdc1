/*
 * A blocking future whose state is null while pending and anything else once done. cancel stores a
 * CancelledState under the object's monitor and wakes waiting get calls, which then throw
 * CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed by setting {@link #state}. */
public class AbstractValueFuture {
    /**
     * Volatile so isDone and isCancelled see completion without taking the lock.
     */
    public volatile Object state;

    public void afterDone() {
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (this) {
            // A finished future can't be cancelled; the first completion wins.
            if (state != null) {
                return false;
            }
            CancelledState cancelled = new CancelledState();
            cancelled.interrupted = mayInterruptIfRunning;
            state = cancelled;
            notifyAll();
        }
        // Runs outside the lock, after the waiters have been woken.
        afterDone();
        return true;
    }

    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (state == null) {
                wait();
            }
        }
        return valueOf(state);
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so wakeups don't extend it: a 2 s timeout woken after 0.5 s
        // waits at most 1.5 s more.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (state == null) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return valueOf(state);
    }

    public boolean isCancelled() {
        return state instanceof CancelledState;
    }

    public boolean isDone() {
        return state != null;
    }

    public String pendingToString() {
        return null;
    }

    private static Object valueOf(Object state) throws ExecutionException {
        if (state instanceof CancelledState) {
            throw new CancellationException();
        }
        return state;
    }
}
