package unnamed;

/**
 * Marker interface; it adds no members to Cursor2.
 */
public interface ListenableValueFuture<V> extends Cursor2<V>
{
}
