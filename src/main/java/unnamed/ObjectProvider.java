/*
 * A single-method source whose createProvider returns an object typed only as Object.
 */
package unnamed;

public interface ObjectProvider {
    Object createProvider();
}
