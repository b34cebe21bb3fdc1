/*
 * A mutable holder of two untyped objects, first and second.
 */
package unnamed;

public class ValuePair {
    public Object first;
    public Object second;
}
