/*
 * Adapts a ProviderSource to a Provider; each get call forwards to source.create.
 */
package unnamed;

public final class ProviderUtils {
    public static Provider wrap(ProviderSource source) {
        return source::create;
    }
}
