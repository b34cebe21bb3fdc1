/*
 * Operation that maps one DataItem to a new DataItem.
 */
package unnamed;

public interface ObjectTransformer extends Operation {
    DataItem transform(DataItem input);
}
