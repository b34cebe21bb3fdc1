package unnamed;

import android.content.Context;

/**
 * Assembles a new AssembledComponent from nine providers on each provide() call.
 */
public final class ComponentFactory2 implements ComponentProvider {
    public final ComponentProvider appContextProvider;
    public final ComponentProvider agentProvider;
    public final ComponentProvider configProvider;
    public final ComponentProvider clockProvider;
    public final ComponentProvider executorProvider;
    public final ComponentProvider storageProvider;

    public ComponentFactory2(ContextComponentProvider context, ComponentProvider agent, ComponentProvider config, ClockComponentProvider clock, ComponentProvider executor, ComponentProvider storage, ComponentProvider identity, ComponentProvider networkExecutor, ComponentProvider featureFlag) {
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

    public final ComponentProvider identityProvider;
    public final ComponentProvider networkProvider;
    public final ComponentProvider featureProvider;

    @Override
    public final Object provide() {
        // The context is read directly rather than through provide(), so the first constructor
        // argument must stay a ContextComponentProvider.
        Context contextAppContext = ((ContextComponentProvider) this.appContextProvider).getContext();
        Object agentName = this.agentProvider.provide();
        Object configAppVersion = this.configProvider.provide();
        // The clock, identity and network providers are wrapped lazily and not called now. The
        // other six are resolved eagerly in this order.
        LazyComponent deviceIdProvider = LazyComponents.of(this.clockProvider);
        Object shouldShroutKey = this.executorProvider.provide();
        Object executorInstance = this.storageProvider.provide();
        LazyComponent diskStorage = LazyComponents.of(this.identityProvider);
        LazyComponent featureFlag = LazyComponents.of(this.networkProvider);
        Object requestProcessor = this.featureProvider.provide();

        // Argument order follows the fields: context, agent, config, lazy clock, executor,
        // storage, lazy identity, lazy network, feature. Each cast throws ClassCastException if a
        // provider returns another type.
        return new AssembledComponent(
                contextAppContext,
                (Settings) agentName,
                (ConfigComponent) configAppVersion,
                deviceIdProvider,
                (KeyComponent) shouldShroutKey,
                (ExecutorComponent) executorInstance,
                diskStorage,
                featureFlag,
                (RequestProcessor) requestProcessor
        );
    }
}
