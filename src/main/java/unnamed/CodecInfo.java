/*
 * Holds a codec name in one mutable public field.
 */
package unnamed;

public class CodecInfo {
    public String name;
}
