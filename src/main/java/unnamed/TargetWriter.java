/*
 * Declares a write method taking a CompositeKey target and an int index.
 */
package unnamed;

public class TargetWriter {
    public void write(CompositeKey target, int index) {
    }
}
