package unnamed;

/**
 * Marker interface; it adds no members to ListenableFuture.
 */
public interface ListenableValueFuture<V> extends ListenableFuture<V>
{
}
