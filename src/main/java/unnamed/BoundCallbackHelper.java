/*
 * Adds nothing to CallbackHelperBase beyond passing the given ServiceBinding to its constructor.
 */
package unnamed;

public final class BoundCallbackHelper extends CallbackHelperBase {
    public BoundCallbackHelper(ServiceBinding binding) {
        super(binding);
    }
}
