package unnamed;

public final class ResultWrapper {
    /** A failed result holding the exception. */
    public static Object wrap(Throwable exception) {
        return new CompletedExceptionally(exception);
    }
}
