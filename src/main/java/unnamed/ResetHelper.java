package unnamed;

/** Marks the end of PathUtils' trim step; there is no trace section to close in this app. */
public final class ResetHelper {

    public static void reset() {
    }

    private ResetHelper() {
    }
}
