/*
 * Both constructors hand the result of i.z() to AdRequestBuilder, and the class also acts as a
 * MessageView.
 */
package unnamed;

public final class DefaultMessageSink extends AdRequestBuilder implements MessageView {
    public DefaultMessageSink() {
        super(com.google.android.gms.internal.ads.i.z());
    }

    public DefaultMessageSink(int ignored) {
        super(com.google.android.gms.internal.ads.i.z());
    }
}
