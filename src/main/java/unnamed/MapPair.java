/*
 * Pairs a PreferenceListenerRegistry with a HashMap, both held by reference in final fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapPair {
    public final PreferenceListenerRegistry key;
    public final Map values;

    public MapPair(PreferenceListenerRegistry registry, HashMap map) {
        this.key = registry;
    
        this.values = map;
    }
}
