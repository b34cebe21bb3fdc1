/*
 * Marker interface that adds nothing to ListenableFuture.
 */
package unnamed;

public interface ChainedFuture extends ListenableFuture {
}
