/*
 * Returns elements of the wrapped ValueStore's values array by index; the same store is also
 * handed to IndexedIterator.
 */
package unnamed;

/**
 * Bu sınıf kaynak dizideki öğelere indeks ile erişir
 */
public final class ArrayAccessor extends IndexedIterator {
    public final ValueStore source;

    public ArrayAccessor(ValueStore store) {
        super(store);
        this.source = store;
    }

    @Override
    public final Object elementAt(int index) {
        Object[] values = this.source.values;
        // Throws NullPointerException here when the store holds no array, before the index is
        // used.
        values.getClass();
        return values[index];
    }
}
