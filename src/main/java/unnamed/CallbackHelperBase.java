/*
 * Base class whose constructor takes a service binding without keeping it.
 */
package unnamed;

public class CallbackHelperBase {
    public CallbackHelperBase(ServiceBinding binding) {
    }
}
