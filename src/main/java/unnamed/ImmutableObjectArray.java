/*
 * Fixed-size list backed by an Object array of which only the first length slots count. The array
 * is exposed to FixedList through backingArray, arrayStart and arrayEnd, and a shared EMPTY
 * instance holds a zero-length array.
 */
package unnamed;

/**
 * Bu sınıf dizi tabanlı, sabit boyutlu değişmez bir listedir
 */
public final class ImmutableObjectArray extends FixedList {
    public static final ImmutableObjectArray EMPTY;

    public final transient Object[] elements;
    public final transient int length;

    static {
        Object[] array = new Object[0];
        ImmutableObjectArray empty = new ImmutableObjectArray(0, array);
        EMPTY = empty;
    }

    /**
     * The array is kept as given, not copied, so size must not exceed elements.length or copyInto
     * and get will fail.
     */
    public ImmutableObjectArray(int size, Object[] elements) {
        this.elements = elements;
        this.length = size;
    }

    @Override
    public int copyInto(int index, Object[] in) {
        Object[] array = this.elements;
        int len = this.length;

        System.arraycopy(array, 0, in, index, len);
        return index + len;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public int arrayEnd() {
        return this.length;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public Object get(int position) {
        int index = position;
        int length = this.length;

        // The position is checked against the logical length, not the array length, so slots past
        // length are never read.
        IndexChecks.checkIndex(index, length);
        Object[] array = this.elements;
        Object o = array[position];
        // A null slot throws NullPointerException here instead of being returned.
        o.getClass();
        return o;
    }
}
