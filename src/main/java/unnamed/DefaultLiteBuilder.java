/*
 * Builder whose two constructors both pass the result of the same static factory call to the
 * superclass.
 */
package unnamed;

public final class DefaultLiteBuilder extends AdRequestBuilder implements LiteMessageBuilder {
    public DefaultLiteBuilder() {
        super(com.google.android.gms.internal.ads.i2.z());
    }

    public DefaultLiteBuilder(int i) {
        super(com.google.android.gms.internal.ads.i2.z());
    }
}
