/*
 * Declares one compare-and-set operation on a BaseFuture's value, with a ListenerRunner as the
 * expected value.
 */
package unnamed;

public interface FutureAtomicHelper {
    boolean casValue(BaseFuture future, ListenerRunner expect, Object update);
}
