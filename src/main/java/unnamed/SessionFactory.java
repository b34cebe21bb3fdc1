/*
 * Implements Factory by combining four ValueProviders into a Session. The providers are held as
 * public final fields and are read only when get() runs, not at construction.
 */
package unnamed;

/**
 * Builds a new Session on each get(), asking each provider for a fresh value in constructor order.
 */
public final class SessionFactory implements Factory {
    public final ValueProvider settingsProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider loggerProvider;
    public final ValueProvider configProvider;

    public SessionFactory(final ValueProvider settingsProvider, final ValueProvider cacheProvider, final ValueProvider loggerProvider, final ValueProvider configProvider) {
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Each provider result is cast to its parameter type, so a provider that returns another
        // type fails here with ClassCastException.
        return new Session((Settings) settingsProvider.get(), (Cache) cacheProvider.get(), (SessionLogger) loggerProvider.get(), (Config) configProvider.get());
    }
}
