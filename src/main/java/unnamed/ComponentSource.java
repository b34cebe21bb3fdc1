/*
 * Interface whose default provide returns null unless an implementer overrides it.
 */
package unnamed;

public interface ComponentSource {
    default Object provide() {
        return null;
    }
}
