package unnamed;

public final class ResultUnwrapper {
    /** The exception of a failed result, or null. */
    public static Throwable unwrap(Object result) {
        return result instanceof CompletedExceptionally ? ((CompletedExceptionally) result).cause : null;
    }
}
