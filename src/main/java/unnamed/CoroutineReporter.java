package unnamed;

public final class CoroutineReporter {
    /** Hands the exception to the current thread's uncaught-exception handler. */
    public static void report(Object context, FatalCoroutineException exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
