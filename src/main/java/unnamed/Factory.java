/*
 * Provider5 subtype whose default create returns null unless an implementer overrides it.
 */
package unnamed;

public interface Factory extends Provider5 {
    default Object create() {
        return null;
    }
}
