package unnamed;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;

/** A client that connects to the remote ad request service and completes {@link #future} with its answer. */
public abstract class AbstractRequestClient {
    public final Object lock = new Object();
    public final ResultFuture future = new ResultFuture();
    public boolean connectRequested;
    public boolean connectStarted;
    public ServiceConnector connectionClient;
    public SignalHandle signal;

    public abstract void onConnected(Bundle options);

    public abstract void onConnectionFailed(ConnectionResult result);
}
