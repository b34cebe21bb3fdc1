/*
 * Base for tasks that resume a delegate continuation. Subclasses supply the state and the
 * delegate, and the helpers split a state into its exception, for CompletedExceptionally, or its
 * value. handleFatalException merges a primary failure and a finally-stage failure into one error
 * and reports it through the delegate's context. run invokes the completion handler on failure,
 * captures any exception the handler throws, and passes both to handleFatalException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class DispatchedTask<T> extends TaskBase {

    public int resumeIndex = -1;

    public void onCancellation(Object state, CancellationException cause) {
    }

    /**
     * Returns the cause only for CompletedExceptionally states; any other state, null included,
     * yields null.
     */
    public Throwable getExceptionalResult(Object state) {
        Throwable result = null;
        if ((state instanceof CompletedExceptionally)) {
            result = ((CompletedExceptionally) state).cause;
        }

        return result;
    }

    /**
     * Unchecked cast: the caller must know the state is not exceptional, or a wrong type surfaces
     * later as ClassCastException.
     */
    public <T> T getSuccessfulResult(Object state) {
        return (T) state;
    }

    public abstract Object getState();

    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        // With neither throwable present nothing is reported.
        if ((exception != null) || (finallyException != null)) {
            if ((exception != null) && (finallyException != null)) {
                // When both are present, the finally failure is attached as suppressed to the
                // first, so one report carries both.
                ThrowableUtils.addSuppressed(exception, finallyException);
            }

            if (exception == null) {
                exception = finallyException;
            }
            String message = "Fatal exception in coroutines machinery for " + this + ". Please read KDoc to \'handleFatalException\' method and report this incident to maintainers";
            Exceptions.validate(exception);
            CoroutineReporter.report(this.getDelegate().getContext(), new FatalCoroutineException(message, exception));
        }
    }

    public abstract DelegateContinuation<T> getDelegate();

    public final void run() {
        Object completionResult = CoroutineSingletons.UNDECIDED;
        CompletionHandler handler = this.completionHandler;
        try {
            ContinuationImpl<T> continuation = (ContinuationImpl) this.getDelegate();
            continuation.getClass();
            continuation.getClass();
            throw null;
        } catch(Throwable exception) {
            // completionResult stays UNDECIDED unless the handler throws, in which case it holds
            // the wrapped handler failure for handleFatalException.
            try {
                handler.invoke();
            } catch(Throwable afterException) {
                completionResult = ResultWrapper.wrap(afterException);
            }

            this.handleFatalException(exception, ResultUnwrapper.unwrap(completionResult));
            return;
        }
    }
}
