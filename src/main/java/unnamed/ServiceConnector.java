package unnamed;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;

/** Connects to the remote ad request service; here no such service is installed. */
public class ServiceConnector {
    private final AdRequestClientTask failedListener;

    public ServiceConnector(Context context, Looper looper, AdRequestClientTask connectedListener, AdRequestClientTask failedListener) {
        this.failedListener = failedListener;
    }

    public void checkAvailabilityAndConnect() {
        failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
    }

    public AdRequestService getService() {
        return null;
    }
}
