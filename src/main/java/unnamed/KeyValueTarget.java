/*
 * Stores callbacks by string key; setting a key again replaces its earlier callback.
 */
package unnamed;

import java.util.HashMap;

public class KeyValueTarget {
    private final HashMap values = new HashMap();

    public void set(String key, ResultCallback value) {
        values.put(key, value);
    }
}
