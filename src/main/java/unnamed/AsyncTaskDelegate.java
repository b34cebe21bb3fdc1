/*
 * An InterruptibleTask subclass whose constructor takes a DelegatingTaskFuture and an
 * AsyncFunction.
 */
package unnamed;

public class AsyncTaskDelegate extends InterruptibleTask {
    public AsyncTaskDelegate(DelegatingTaskFuture future, AsyncFunction function) {
    }
}
