/*
 * Slot storage for a map's values: presence marks each of the first length slots as live
 * (non-negative) or empty (negative), and count tracks live slots only. clear and removeValueAt
 * throw UnsupportedOperationException once readOnly is set. ValuesIterator yields the live values
 * in slot order.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The storage of a map: values by slot; a negative presence marks an empty slot. */
public class BackingMap<K, V> {
    public V[] valuesArray;
    public int[] presence = new int[0];
    /**
     * Counts slots ever used, live or removed; every scan stops here.
     */
    public int length;
    public int count;
    public boolean readOnly;

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void clear() {
        checkMutable();
        for (int i = 0; i < length; i++) {
            presence[i] = -1;
            if (valuesArray != null) {
                valuesArray[i] = null;
            }
        }
        length = 0;
        count = 0;
    }

    public boolean containsValue(Object value) {
        for (int i = 0; i < length; i++) {
            // When valuesArray is null no value matches, not even null.
            if (presence[i] >= 0 && valuesArray != null && KotlinChecks.areEqual(valuesArray[i], value)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    /**
     * index must be a live slot below length, because count is lowered without checking presence.
     */
    public void removeValueAt(int index) {
        checkMutable();
        if (valuesArray != null) {
            valuesArray[index] = null;
        }
        presence[index] = -1;
        count--;
    }

    public static class ValuesIterator<K, V> implements Iterator<V> {
        public final BackingMap<K, V> map;
        public int index;

        public ValuesIterator(BackingMap<K, V> map) {
            this.map = map;
            // Starting on the first live slot makes hasNext false when no slot is live. For
            // example, presence {-1, 0} with length 2 starts at index 1.
            skipEmpty();
        }

        private void skipEmpty() {
            while (index < map.length && map.presence[index] < 0) {
                index++;
            }
        }

        @Override
        public boolean hasNext() {
            return index < map.length;
        }

        @Override
        public V next() {
            if (index >= map.length) {
                throw new NoSuchElementException();
            }
            V value = map.valuesArray[index++];
            skipEmpty();
            return value;
        }
    }
}
