/*
 * Future that reports every cancel request to its owner before the base cancellation runs.
 */
package unnamed;

public final class CancelAwareFuture extends BaseFuture {

    public final FutureOwner owner;

    public CancelAwareFuture(FutureOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is told unconditionally, even when the future has already finished and
        // super.cancel returns false.
        FutureOwner.onFutureCancelled(owner);
        return super.cancel(mayInterruptIfRunning);
    }
}
