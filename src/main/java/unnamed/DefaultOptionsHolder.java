/*
 * Builder seeded with the object returned by t1.A(). Both constructors start from the same state.
 */
package unnamed;

public final class DefaultOptionsHolder extends AdRequestBuilder implements ReadableMessage {
    public DefaultOptionsHolder() {
        super(com.google.android.gms.internal.ads.t1.A());
    }

    // The argument is ignored.
    public DefaultOptionsHolder(int i) {
        super(com.google.android.gms.internal.ads.t1.A());
    }
}
