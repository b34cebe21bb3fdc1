/*
 * A Provider5 implementation that holds one ViewSlot in a public field.
 */
package unnamed;

public class ViewGroupSource implements Provider5 {
    public ViewSlot holder;
}
