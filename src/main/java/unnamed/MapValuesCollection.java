/*
 * Live view of a BackingMap's values: size, contains, clear and isEmpty read or change the map
 * directly, iteration uses the map's ValuesIterator, and remove locates a matching slot and
 * deletes it from the map. Adding is not supported, and remove, removeAll and retainAll each call
 * checkMutable on the map first.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * bu sınıf bir haritanın değerleri koleksiyonunun uygulamasıdır
 */
public final class MapValuesCollection<V> extends AbstractCollection<V> implements Collection<V> {
    public final BackingMap<?, V> map;

    public MapValuesCollection(BackingMap<?, V> backing) {
        super();
        KotlinChecks.checkParameter(backing, "backing");
        this.map = backing;
    }

    @Override
    public int size() {
        // Reports the map's count field, not the length of its slot arrays.
        return this.map.count;
    }

    @Override
    public boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public boolean add(V e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        // The parameter check runs first, so a null argument fails with that error rather than
        // with UnsupportedOperationException.
        KotlinChecks.checkParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator<V> iterator() {
        BackingMap childMap = this.map;
        childMap.getClass();
        return (Iterator<V>) new BackingMap.ValuesIterator<>(childMap);
    }

    @Override
    public boolean remove(Object value) {
        BackingMap<?, V> backing = this.map;
        backing.checkMutable();
        // Scans from the last slot down to 0, so with duplicate values the highest-index match is
        // removed; for length 4 with the value at slots 1 and 3, slot 3 goes.
        int index = backing.length;
        int found;

        // Sondan başa doğru eşleşen ilk dolu değeri arar
        while (true) {
            // found is reset on each pass, so running past index 0 leaves it at -1 and the method
            // returns false.
            found = -1;
            if (--index < 0) {
                break;
            }
            // Slots with a negative presence entry are skipped as empty.
            if (backing.presence[index] < 0) {
                continue;
            }
            V[] array = backing.valuesArray;
            KotlinChecks.checkNotNull(array);
            if (KotlinChecks.areEqual(array[index], value)) {
                found = index;
                break;
            }
        }

        if (found >= 0) {
            backing.removeValueAt(found);
            return true;
        }

        return false;
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        KotlinChecks.checkParameter(elements, "elements");
        this.map.checkMutable();
        // AbstractCollection.removeAll removes through the iterator, so the map is checked as
        // mutable before any pass starts.
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        KotlinChecks.checkParameter(elements, "elements");
        this.map.checkMutable();
        return super.retainAll(elements);
    }
}
