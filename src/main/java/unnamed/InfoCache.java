/*
 * Holds a WeakHashMap, so an entry drops once its key is otherwise unreachable.
 */
package unnamed;

import java.util.WeakHashMap;

public class InfoCache {
    public final WeakHashMap entries = new WeakHashMap();
}
