/*
 * Abstract status callback whose subclasses define failure handling and a boolean success.
 */
package unnamed;

public abstract class StatusCallback {
    public StatusCallback(LoaderHandle handle, int code, Object result) {
    }

    public abstract void onFailure(ConnectionStatus status);

    public abstract boolean onSuccess();
}
