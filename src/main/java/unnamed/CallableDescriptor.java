/*
 * Describes a callable only by whether it is a suspend function.
 */
package unnamed;

public interface CallableDescriptor<R> {
    boolean isSuspend();
}
