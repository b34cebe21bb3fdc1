/*
 * Exposes one shared ItemMetadata instance, which has no fields, as a constant.
 */
package unnamed;

public class ItemMetadata {
    public static final ItemMetadata EMPTY = new ItemMetadata();
}
