/*
 * Holds a primitive object; getOutputPrefix returns null on every call.
 */
package unnamed;

public class PrimitiveEntry {
    public Object primitive;

    public byte[] getOutputPrefix() {
        return null;
    }
}
