/*
 * Callback whose constructor keeps neither argument and whose success and failure handlers do
 * nothing.
 */
package unnamed;

public class DispatchingCallback implements Callback {
    public DispatchingCallback(int kind, AdLoadScheduler scheduler) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
