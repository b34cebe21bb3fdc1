/*
 * An InterruptibleTask whose constructor takes a future and a callable but stores neither.
 */
package unnamed;

import java.util.concurrent.Callable;

public class CallableTaskDelegate extends InterruptibleTask {
    public CallableTaskDelegate(DelegatingTaskFuture future, Callable callable) {
    }
}
