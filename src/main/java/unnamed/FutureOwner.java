/*
 * Declares a static hook that takes an owner; its body is empty.
 */
package unnamed;

public class FutureOwner {
    public static void onFutureCancelled(FutureOwner owner) {
    }
}
