/*
 * Turns a list of ValuePair into a map, choosing the shared empty map, an immutable singleton map
 * or an insertion-ordered LinkedHashMap according to the list size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PairMapsKt extends MapsBase {
    public static final Map listOfPairsToMap(ArrayList pairs) {
        int size = pairs.size();
        if (size == 0) {
            return EmptyMapHolder.INSTANCE;
        }
        if (size != 1) {
            // With several pairs, later duplicates overwrite earlier keys: [(a,1),(a,2),(b,3)]
            // gives {a=2, b=3}, with keys in that order.
            LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity(pairs.size()));
            putPairsInto(pairs, linkedHashMap);
            return linkedHashMap;
        }
        ValuePair pair = (ValuePair) pairs.get(0);
        NullChecks.checkParameterNotNull(pair, "pair");
        // Collections.singletonMap can't be modified, unlike the LinkedHashMap returned for larger
        // lists.
        Map singletonMap = Collections.singletonMap(pair.first, pair.second);
        NullChecks.checkExpressionNotNull(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    public static final void putPairsInto(ArrayList pairs, LinkedHashMap linkedHashMap) {
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            ValuePair pair = (ValuePair) it.next();
            linkedHashMap.put(pair.first, pair.second);
        }
    }
}
