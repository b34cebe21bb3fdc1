/*
 * Holds a primary object. Prefix lookup returns an empty list for any prefix, and isMonitored
 * returns false.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class PrimitiveEntrySet {
    public Object primary;

    public List entriesForPrefix(byte[] prefix) {
        return Collections.emptyList();
    }

    public boolean isMonitored() {
        return false;
    }
}
