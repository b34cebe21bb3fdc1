/*
 * Holds one public, untyped object array.
 */
package unnamed;

public class ValueStore {
    public Object[] values;
}
