/*
 * Parses text into a start and end Long through IndexedValueMap.parse, reading keys 0 and 1, and
 * writes them back under the same keys in toMap.
 */
package unnamed;

import java.util.HashMap;

/**
 * Bu sınıf stringden değerleri alıp range çıkarıyor
 */
public final class RangeInfo extends IndexedValueMap {
    public Long start;
    public Long end;

    public RangeInfo(String text) {
        HashMap hash = IndexedValueMap.parse(text);
        // When parse returns null, both fields stay null and toMap maps both keys to null.
        if (hash != null) {
            this.start = (Long) hash.get(0);
            this.end = (Long) hash.get(1);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap map = new HashMap();
        map.put(0, this.start);
        map.put(1, this.end);
        return map;
    }
}
