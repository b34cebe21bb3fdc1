/*
 * Exposes one shared ContextModule as the default provider source.
 */
package unnamed;

public final class ContextSources {
    public static final ProviderSource DEFAULT = new ContextModule();
}
