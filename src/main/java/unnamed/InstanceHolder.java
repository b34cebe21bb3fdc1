/*
 * Wraps one mutable object reference, set at construction and open to reassignment.
 */
package unnamed;

public class InstanceHolder {
    public Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }
}
