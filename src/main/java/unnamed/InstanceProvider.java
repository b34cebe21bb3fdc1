/*
 * A Provider whose get returns null on every call.
 */
package unnamed;

public class InstanceProvider implements Provider {
    @Override
    public Object get() {
        return null;
    }
}
