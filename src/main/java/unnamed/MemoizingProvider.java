/*
 * Calls the delegate once and returns its non-null result on every later get.
 */
package unnamed;

public final class MemoizingProvider implements Provider {
    public final Provider delegate;
    /**
     * Volatile so that threads reading outside the lock see the fully stored value; null means the
     * value is not yet computed.
     */
    public volatile Object cachedValue;

    public MemoizingProvider(Provider delegate) {
        this.delegate = delegate;
    }

    // Double-checked lazy initialization of the delegate's value.
    @Override
    public final Object get() {
        if (cachedValue == null) {
            synchronized (this) {
                if (cachedValue == null) {
                    Object value = delegate.get();
                    NullChecks.checkNotNull(value);
                    cachedValue = value;
                }
            }
        }
        return cachedValue;
    }
}
