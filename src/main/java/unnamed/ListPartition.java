package unnamed;

/**
 * Bu sınıf bir FixedList üzerinde verilen konumdan başlayan gezinmeyi sağlar
 */
public final class ListPartition extends SizedIterator {
    public final FixedList list;

    /**
     * Iteration spans the whole list size and begins at start.
     */
    public ListPartition(int start, FixedList list) {
        super(list.size(), start);
        this.list = list;
    }
}
