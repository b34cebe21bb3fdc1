package unnamed;

/** Takes errors that the ads internals report. */
public class ErrorReporter {
    public void report(int code, long timestamp, Exception e) {
    }

    public void reportError(String where, Throwable e) {
    }
}
