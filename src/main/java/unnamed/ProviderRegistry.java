/*
 * Holds one shared ProviderSource, a ContextModule instance, as CONTEXT_PROVIDER.
 */
package unnamed;

public final class ProviderRegistry {
    public static final ProviderSource CONTEXT_PROVIDER = new ContextModule();
}
