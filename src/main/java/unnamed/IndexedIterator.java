/*
 * Abstract base whose subclasses supply elementAt; the constructor does not keep its store.
 */
package unnamed;

public abstract class IndexedIterator {
    public IndexedIterator(ValueStore store) {
    }

    public abstract Object elementAt(int index);
}
