/*
 * Pairs a Future with a message object; both fields are null until assigned.
 */
package unnamed;

import java.util.concurrent.Future;

public class PendingLoad {
    public Future future;
    public com.google.android.gms.internal.ads.z2 message;
}
