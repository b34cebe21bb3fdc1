/*
 * A factory interface whose default create returns null unless an implementation overrides it.
 */
package unnamed;

public interface ProviderSource {
    default Object create() {
        return null;
    }
}
