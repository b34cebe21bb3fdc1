/*
 * Holds one untyped view reference in a public, mutable field.
 */
package unnamed;

public class ViewSlot {
    public Object view;
}
