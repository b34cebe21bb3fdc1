/*
 * Looks records up by key; find returns null for an absent key.
 */
package unnamed;

import java.util.HashMap;

public class StatusStore {
    private final HashMap records = new HashMap();

    public StatusRecord find(Object name) {
        return (StatusRecord) records.get(name);
    }
}
