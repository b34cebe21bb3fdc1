/*
 * Runnable that moves the value of a source future into a BaseFuture whose value slot still holds
 * this runner.
 */
package unnamed;

public final class ListenerRunner<V> implements Runnable {
    public final BaseFuture future;
    public final ListenableFuture source;

    public ListenerRunner(BaseFuture future, ListenableFuture source) {
        this.future = future;
        this.source = source;
    }

    @Override
    public final void run() {
        BaseFuture target = this.future;

        // Does nothing when the target's value no longer points at this runner, because some other
        // path has already set it.
        boolean isCurrent = target.value == this;
        if (isCurrent) {
            Object resolved = BaseFuture.getFutureValue(this.source);
            // The compare-and-set succeeds only while the value is still this runner, so exactly
            // one caller completes the target.
            if (BaseFuture.ATOMIC.casValue(target, this, resolved)) {
                BaseFuture.complete(target, false);
            }
        }
    }
}
