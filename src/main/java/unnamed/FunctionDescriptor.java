/*
 * Adds function modifier queries to CallableDescriptor and re-declares isSuspend for functions.
 */
package unnamed;

public interface FunctionDescriptor<R> extends CallableDescriptor<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override // unnamed.CallableDescriptor
    boolean isSuspend();
}
