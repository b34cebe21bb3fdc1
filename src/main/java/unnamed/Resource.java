/*
 * Maps string keys to ResultCallbacks; registering an existing key again replaces its earlier
 * callback.
 */
package unnamed;

import java.util.HashMap;

public class Resource {
    private final HashMap handlers = new HashMap();

    public void registerHandler(String key, ResultCallback callback) {
        handlers.put(key, callback);
    }
}
