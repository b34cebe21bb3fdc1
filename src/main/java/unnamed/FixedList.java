/*
 * Abstract list contract: size, indexed get, copying into an array, a partial flag, and a backing
 * array bounded by start and end.
 */
package unnamed;

public abstract class FixedList {
    public abstract int arrayEnd();

    public abstract int arrayStart();

    public abstract Object[] backingArray();

    public abstract int copyInto(int index, Object[] dest);

    public abstract Object get(int index);

    public abstract boolean isPartial();

    public abstract int size();
}
