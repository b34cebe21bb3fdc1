/*
 * A visitor whose getValue returns null.
 */
package unnamed;

public class Visitor {
    public Object getValue() {
        return null;
    }
}
