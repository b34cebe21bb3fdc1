/*
 * Implements two provider interfaces; context, get and getContext each return null on every call.
 */
package unnamed;

import android.content.Context;

public class ContextProvider implements Provider5, SimpleProvider {
    public Context context() {
        return null;
    }

    @Override
    public Object get() {
        return null;
    }

    public Context getContext() {
        return null;
    }
}
