/*
 * A single-method supplier interface whose get returns an untyped Object.
 */
package unnamed;

public interface SimpleProvider {
    Object get();
}
