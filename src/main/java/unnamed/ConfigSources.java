/*
 * Exposes one shared ConfigComponent instance as the default provider source.
 */
package unnamed;

public final class ConfigSources {
    public static final ProviderSource DEFAULT = new ConfigComponent();
}
