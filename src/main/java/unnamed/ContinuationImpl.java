/*
 * Abstract generic base implementing DelegateContinuation, adding no members itself.
 */
package unnamed;

public abstract class ContinuationImpl<T> implements DelegateContinuation<T> {
}
