/*
 * Builds a new ContextComponent on each create call from two parts: the context reached through
 * the first provider, wrapped in a new AppContextHolder, and the executor handle produced by the
 * second provider.
 */
package unnamed;

import android.content.Context;

public final class ComponentProvider implements Factory {
    public final ProviderSource contextProvider;
    public final ProviderSource valueProvider;

    public ComponentProvider(ProviderSource contextProvider, ProviderSource valueProvider) {
        this.contextProvider = contextProvider;
        this.valueProvider = valueProvider;
    }

    @Override
    public final ContextComponent create() {
        // The first provider must be a ContextModule whose source is a ContextHolder, or these
        // casts throw ClassCastException.
        Context context = ((ContextHolder) ((ContextModule) this.contextProvider).contextSource).context;
        AppContextHolder appContext = new AppContextHolder(context);
        ExecutorHandle executor = (ExecutorHandle) this.valueProvider.create();
        return new ContextComponent(appContext, executor);
    }
}
