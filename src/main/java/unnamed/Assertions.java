/*
 * checkState throws a bare IllegalStateException when its argument is false.
 */
package unnamed;

public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
