/*
 * Builder seeded with the object returned by s2.A(). Both constructors start from the same state.
 */
package unnamed;

public final class DefaultBuilderConfig extends AdRequestBuilder implements ReadableMessage {
    public DefaultBuilderConfig() {
        super(com.google.android.gms.internal.ads.s2.A());
    }

    // The argument is ignored.
    public DefaultBuilderConfig(int i) {
        super(com.google.android.gms.internal.ads.s2.A());
    }
}
