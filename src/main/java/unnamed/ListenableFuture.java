/*
 * A Future subtype that adds no methods of its own.
 */
package unnamed;

import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
}
