package unnamed;

import android.content.Context;

/**
 * Assembles a new Controller on each get(); every provider is queried again, so nothing is cached
 * here.
 */
public final class DiFactory implements Factory {
    public final ProviderSource optionsProvider;
    public final ProviderSource storeProvider;
    public final ProviderSource repositoryProvider;
    public final ProviderSource clientProvider;
    public final ProviderSource stringProvider;
    public final ProviderSource contextProvider;

    public DiFactory(final InstanceSource stringProvider, final ProviderSource repositoryProvider, final InstanceSource contextProvider, final ProviderSource storeProvider, final ProviderSource clientProvider, final OptionsProvider optionsProvider) {
        this.stringProvider = stringProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if its provider returns another type.
        String value = (String) stringProvider.get();
        Repository repository = (Repository) this.repositoryProvider.get();
        Context context = (Context) this.contextProvider.get();
        Store store = (Store) this.storeProvider.get();
        Client client = (Client) this.clientProvider.get();
        // Options come from getOptions() rather than get(); the constructor takes an
        // OptionsProvider, so this cast always holds.
        Options options = ((OptionsProvider) this.optionsProvider).getOptions();
        return new Controller(value, repository, context, store, client, options);
    }
}
