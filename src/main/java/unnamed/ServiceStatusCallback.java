/*
 * Relays connection results for a LoaderHandle: success reports SUCCESS to its status listener and
 * returns true, while failure reports the status and then calls onConnectionFailed on the handle.
 */
package unnamed;

import androidx.annotation.BinderThread;

public final class ServiceStatusCallback extends StatusCallback {
    public final LoaderHandle host;

    @BinderThread
    public ServiceStatusCallback(LoaderHandle loaderHandle, int code) {
        super(loaderHandle, code, null);
        this.host = loaderHandle;
    }

    @Override // unnamed.StatusCallback
    public final void onFailure(ConnectionStatus status) {
        LoaderHandle loaderHandle = this.host;
        // The listener hears about the failure before the handle reacts to it.
        loaderHandle.statusListener.onStatus(status);
        loaderHandle.onConnectionFailed(status);
    }

    @Override // unnamed.StatusCallback
    public final boolean onSuccess() {
        this.host.statusListener.onStatus(ConnectionStatus.SUCCESS);
        return true;
    }
}
