/*
 * Builds a new AssembledComponent from nine sources on each provide call. Six sources are resolved
 * right away. The other three, clockProvider, identityProvider and networkProvider, are passed as
 * LazyComponent wrappers instead of being provided now. Field names do not follow the slots they
 * fill: for example, executorProvider supplies the KeyComponent and storageProvider supplies the
 * ExecutorComponent.
 */
package unnamed;

import android.content.Context;

public final class AssembledComponentFactory implements ComponentSource {
    public final ComponentSource appContextProvider;
    public final ComponentSource agentProvider;
    public final ComponentSource configProvider;
    public final ComponentSource clockProvider;
    public final ComponentSource executorProvider;
    public final ComponentSource storageProvider;

    public AssembledComponentFactory(ContextComponentProvider context, ComponentSource agent, ComponentSource config, ClockComponentProvider clock, ComponentSource executor, ComponentSource storage, ComponentSource identity, ComponentSource networkExecutor, ComponentSource featureFlag) {
        this.appContextProvider = context;
        this.agentProvider = agent;
        this.configProvider = config;
        this.clockProvider = clock;
        this.executorProvider = executor;
        this.storageProvider = storage;
        this.identityProvider = identity;
        this.networkProvider = networkExecutor;
        this.featureProvider = featureFlag;
    }

    public final ComponentSource identityProvider;
    public final ComponentSource networkProvider;
    public final ComponentSource featureProvider;

    @Override
    public final Object provide() {
        // The cast depends on the constructor's ContextComponentProvider parameter, which is the
        // only thing ever stored in appContextProvider.
        Context context = ((ContextComponentProvider) this.appContextProvider).getContext();
        Object settings = this.agentProvider.provide();
        Object config = this.configProvider.provide();
        // LazyComponents.of wraps the source without calling provide on it here.
        LazyComponent deviceIdProvider = LazyComponents.of(this.clockProvider);
        Object key = this.executorProvider.provide();
        Object executorInstance = this.storageProvider.provide();
        LazyComponent diskStorage = LazyComponents.of(this.identityProvider);
        LazyComponent featureFlag = LazyComponents.of(this.networkProvider);
        Object requestProcessor = this.featureProvider.provide();

        // The arguments follow the constructor's order. Each cast throws ClassCastException if a
        // source yields a different type.
        return new AssembledComponent(
                context,
                (Settings) settings,
                (ConfigComponent) config,
                deviceIdProvider,
                (KeyComponent) key,
                (ExecutorComponent) executorInstance,
                diskStorage,
                featureFlag,
                (RequestProcessor) requestProcessor
        );
    }
}
