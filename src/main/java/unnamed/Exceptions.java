/*
 * Throws NullPointerException for a null throwable; otherwise returns with no effect.
 */
package unnamed;

public final class Exceptions {
    public static void validate(Throwable exception) {
        if (exception == null) {
            throw new NullPointerException();
        }
    }
}
