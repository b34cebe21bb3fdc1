/*
 * Generic interface with a single method that returns a context as a plain Object.
 */
package unnamed;

public interface DelegateContinuation<T> {
    Object getContext();
}
