/*
 * Both constructors pass the result of their own call to c1.A() to the AdRequestBuilder
 * constructor.
 */
package unnamed;

public final class DefaultSettings extends AdRequestBuilder implements LiteMessageContract {

    public DefaultSettings() {
        super(com.google.android.gms.internal.ads.c1.A());
    }

    // The argument is not used.
    public DefaultSettings(int i) {
        super(com.google.android.gms.internal.ads.c1.A());
    }
}
