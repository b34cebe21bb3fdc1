/*
 * An entry type whose isConstant method returns false.
 */
package unnamed;

public class ValueEntry {
    public boolean isConstant() {
        return false;
    }
}
