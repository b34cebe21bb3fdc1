package unnamed;

import com.google.android.gms.ads.nonagon.signalgeneration.zzad;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzd;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Wires the signal-generation object graph. Each provider field is built from fields assigned
 * earlier in the constructor. Accessors and builder methods then hand these same instances to the
 * rest of the component tree.
 */
public final class SignalGenerationComponent extends AdsComponent {
    /**
     * Always this same instance. The builder methods pass it on, so every builder is bound to this
     * component.
     */
    public final SignalGenerationComponent selfComponent = this;
    public final AdsModule module;
    public final Provider5 moduleProvider;
    public final Provider5 clientProvider;
    public final Provider5 clientStateProvider;
    public final ModuleAccessor moduleAccessor;
    public final Provider2 provider2;
    public final Provider5 stateLoaderProvider;
    public final Provider5 baseExecutorProvider;
    public final Provider5 scheduledExecutorProvider;
    public final Provider5 signalLoaderProvider;
    public final Provider5 executorProvider;
    public final Provider5 auxiliaryProvider;
    public final Provider5 scheduleConfigProvider;
    public final Provider5 sharedProvider;
    public final Provider5 joinedProvider;
    public final Provider5 moduleJoinedProvider;
    public final Provider5 commonProvider;
    public final Provider5 moduleSettingsProvider;
    public final Provider5 clientServiceProvider;
    public final Provider5 settingsServiceProvider;
    public final Provider5 settingsLoaderProvider;
    public final Provider5 primarySignalProvider;
    public final Provider5 sourceProvider;
    public final Provider5 secondarySignalProvider;
    public final Provider5 signalStoreProvider;
    public final Provider5 signalCollectorProvider;
    public final Provider5 configProvider;
    public final Provider5 commonStateProvider;
    public final Provider5 accessorServiceProvider;
    public final Provider5 accessorCacheProvider;
    public final Provider5 accessorRulesProvider;
    public final Provider5 collectorResultProvider;
    public final Provider5 validationProvider;
    public final Provider5 signalPipelineProvider;
    public final Provider5 signalManagerProvider;
    public final Provider4 selfProvider;
    public final Provider5 moduleStatusProvider;
    public final OptionsFactory clientOptionsFactory;
    public final Provider5 accessorStateProvider;
    public final Provider5 storeStateProvider;
    public final Provider5 serviceStateProvider;
    public final Provider5 requestProvider;
    public final Provider5 requestHandlerProvider;
    public final Provider5 signalGeneratorProvider;
    public final Provider5 generationResultProvider;
    public final Provider5 stateSyncProvider;
    public final Provider5 signalCacheProvider;
    public final Provider5 moduleHandleProvider;
    public final HandleWrapperFactory handleWrapperFactory;
    public final Provider5 scheduleProvider;
    public final HandleReaderFactory handleReaderFactory;
    public final Provider5 valueProvider;
    public final Provider5 lookupServiceProvider;
    public final Provider5 monitorProvider;
    public final Provider5 eventServiceProvider;
    public final Provider5 scheduledTaskProvider;
    public final AdServiceFactory2 adServiceFactory;
    public final Provider5 trackerProvider;
    public final ClientInfoFactory clientInfoFactory;
    public final Provider5 moduleResultProvider;
    public final ComponentFactory componentFactory;
    public final StoreAccessFactory storeAccessFactory;
    public final Provider5 secondarySourceProvider;
    public final RequestComponentFactory requestComponentFactory;
    public final SessionComponentFactory sessionComponentFactory;
    public final HandleFactory clientHandleFactory;
    public final Provider5 reportingProvider;
    public final StatusFactory clientStatusFactory;
    public final SchedulerConfigFactory schedulerConfigFactory;
    public final Provider5 primaryMetricProvider;
    public final Provider5 loggerProvider;
    public final Provider5 accessorInfoProvider;
    public final Provider5 secondaryMetricProvider;
    public final Provider5 accessorOptionsProvider;

    /**
     * Order matters throughout. A factory receives the field's current value, so moving an
     * assignment below a line that reads it passes null into that factory. For example,
     * signalStoreProvider must stay above signalCollectorProvider.
     */
    public SignalGenerationComponent(AdsModule module, ClientModule clientModule, ReportingModule reportingModule, ConfigModule configModule, ExecutorModule executorModule) {
        this.module = module;
        // Used only to build clientProvider below. The leading 1 is passed through to the factory
        // unchanged.
        ClientDependencyFactory clientDependencyFactory = new ClientDependencyFactory(1, clientModule);
        this.moduleProvider = ProviderUtils.memoize(new ModuleBoundFactory(2, module));
        // This one goes through SingleProviderUtils.memoizeOnce instead of ProviderUtils.memoize
        // like the others. clientProvider then feeds clientStateProvider, clientServiceProvider,
        // storeStateProvider and stateSyncProvider.
        this.clientProvider = SingleProviderUtils.memoizeOnce(new JoinedFactory(clientDependencyFactory, this.moduleProvider, 0));
        CommonFactory common = CommonFactories.COMMON;
        this.clientStateProvider = ProviderUtils.memoize(new StateFactory(common, this.clientProvider, 1));
        this.moduleAccessor = new ModuleAccessor(module);
        this.provider2 = new Provider2(module);
        // moduleAccessor and provider2 must already exist here. This pair is shared by the state
        // loader and by serviceFactory, and both read it.
        ModulePairFactory accessorPair = new ModulePairFactory(this.moduleAccessor, this.provider2);
        DefaultsFactory defaults = FactoryDefaults.DEFAULT;
        this.stateLoaderProvider = ProviderUtils.memoize(new LoaderFactory(this.clientStateProvider, defaults, accessorPair, 1));
        ServiceFactory serviceFactory = new ServiceFactory(defaults, accessorPair, 3);
        // Used only as the base of scheduledExecutorProvider on the next line.
        this.baseExecutorProvider = ProviderUtils.memoize(ExecutorModule.EXECUTOR_FACTORY);
        this.scheduledExecutorProvider = ProviderUtils.memoize(new SchedulerFactory(this.baseExecutorProvider, 2));
        this.signalLoaderProvider = ProviderUtils.memoize(new SignalLoaderFactory(this.stateLoaderProvider, serviceFactory, this.scheduledExecutorProvider, 1));
        this.executorProvider = ProviderUtils.memoize(ExecutorFactories.DEFAULT);
        this.auxiliaryProvider = ProviderUtils.memoize(AuxiliaryFactories.INSTANCE);
        this.scheduleConfigProvider = ProviderUtils.memoize(new ExecutorModuleFactory(2, executorModule));
        AccessorFactory accessorFactory = new AccessorFactory(this.moduleAccessor);
        this.sharedProvider = ProviderUtils.memoize(SharedFactories.INSTANCE);
        this.joinedProvider = ProviderUtils.memoize(new JoinedFactory(accessorFactory, this.sharedProvider, 1));
        this.moduleJoinedProvider = ProviderUtils.memoize(new ModuleJoinFactory(module, this.joinedProvider, 1));
        this.commonProvider = ProviderUtils.memoize(new CommonDependencyFactory(0, common));
        ModuleFlagFactory moduleFlagFactory = new ModuleFlagFactory(module);
        this.moduleSettingsProvider = ProviderUtils.memoize(new ModuleSettingsFactory(0, module));
        this.clientServiceProvider = ProviderUtils.memoize(new ClientServiceFactory(this.clientProvider, accessorPair, defaults, 0));
        this.settingsServiceProvider = ProviderUtils.memoize(new SettingsServiceFactory(this.moduleSettingsProvider, this.clientServiceProvider, 1));
        this.settingsLoaderProvider = ProviderUtils.memoize(new SettingsLoaderFactory(this.moduleSettingsProvider, this.signalLoaderProvider, 1));
        this.primarySignalProvider = ProviderUtils.memoize(new PrimarySignalFactory(this.settingsLoaderProvider, common, 0));
        this.sourceProvider = ProviderUtils.memoize(SourceFactories.PRIMARY);
        this.secondarySignalProvider = ProviderUtils.memoize(new SecondarySignalFactory(this.sourceProvider, common, 0));
        // The set takes two lists: an empty one and one holding the primary and then the secondary
        // signal provider. Both providers must be assigned before this point.
        List emptyProviders = ListUtils.withCapacity(0);
        List signalProviders = ListUtils.withCapacity(2);
        signalProviders.add(this.primarySignalProvider);
        signalProviders.add(this.secondarySignalProvider);
        ProviderSet providerSet = new ProviderSet(emptyProviders, signalProviders);
        SignalSetFactory signalSetFactory = new SignalSetFactory(providerSet);
        // Assigned before signalCollectorProvider, which takes it as its last argument. It is also
        // shared with the pipeline, manager, reporting, store-state and store-access factories.
        this.signalStoreProvider = ProviderUtils.memoize(new SignalStoreFactory(this.moduleAccessor, this.provider2, this.sharedProvider));
        // Needs executor, module flags, joined, scheduled executor, settings service, provider2,
        // the two-provider signal set and the signal store. All of them are assigned above.
        this.signalCollectorProvider = ProviderUtils.memoize(new SignalCollectorFactory(this.executorProvider, this.moduleAccessor, moduleFlagFactory, this.joinedProvider, this.scheduledExecutorProvider, this.settingsServiceProvider, this.provider2, signalSetFactory, this.signalStoreProvider));
        this.configProvider = ProviderUtils.memoize(new ConfigFactory(0, configModule));
        this.commonStateProvider = ProviderUtils.memoize(new CommonStateFactory(common, 0));
        this.accessorServiceProvider = ProviderUtils.memoize(new AccessorServiceFactory(this.moduleAccessor, this.provider2, 1));
        this.accessorCacheProvider = ProviderUtils.memoize(new AccessorCacheFactory(this.moduleAccessor, 2));
        this.accessorRulesProvider = ProviderUtils.memoize(new AccessorRulesFactory(1, this.moduleAccessor));
        this.collectorResultProvider = ProviderUtils.memoize(new CollectorResultFactory(this.signalCollectorProvider, this.sharedProvider, 1));
        ValidationFactory validation = Preconditions.VALIDATION;
        this.validationProvider = ProviderUtils.memoize(new ValidatedServiceFactory(this.moduleAccessor, this.accessorServiceProvider, validation, common, 0));
        // Combines the accessor service, cache and rules with collectorResultProvider and
        // validationProvider. It therefore has to follow lines 182 to 187.
        this.signalPipelineProvider = ProviderUtils.memoize(new SignalPipelineFactory(this.accessorServiceProvider, this.accessorCacheProvider, this.accessorRulesProvider, this.moduleAccessor, this.provider2, this.collectorResultProvider, this.validationProvider, 0));
        ModuleOptionsFactory moduleOptionsFactory = new ModuleOptionsFactory(module);
        // Built last among the signal pieces because it consumes the pipeline, the collector,
        // config and common state, plus the store assigned above.
        this.signalManagerProvider = ProviderUtils.memoize(new SignalManagerFactory(this.moduleAccessor, this.provider2, this.joinedProvider, this.moduleJoinedProvider, this.commonProvider, this.signalCollectorProvider, this.configProvider, this.commonStateProvider, this.signalPipelineProvider, moduleOptionsFactory, this.signalStoreProvider, accessorFactory));
        // Wraps this component before the constructor finishes. Any field assigned after this line
        // is still null if the component is reached through this provider during construction.
        this.selfProvider = Provider4.of(this);
        this.moduleStatusProvider = ProviderUtils.memoize(new StatusFactory(0, module));
        this.clientOptionsFactory = new OptionsFactory(0, clientModule);
        this.accessorStateProvider = ProviderUtils.memoize(new AccessorStateFactory(this.moduleAccessor, common, 1));
        this.storeStateProvider = ProviderUtils.memoize(new StoreStateFactory(this.moduleAccessor, common, this.clientProvider, this.signalStoreProvider, 1));
        this.serviceStateProvider = ProviderUtils.memoize(new ServiceStateFactory(this.clientServiceProvider, 1));
        this.requestProvider = ProviderUtils.memoize(new RequestFactory(this.moduleAccessor, this.executorProvider, this.moduleStatusProvider, this.provider2, this.clientOptionsFactory, this.accessorStateProvider, this.storeStateProvider, this.serviceStateProvider, this.signalLoaderProvider));
        this.requestHandlerProvider = ProviderUtils.memoize(new ServiceFactory(this.requestProvider, common, 0));
        // Receives selfProvider, so it must stay below line 191. It also needs
        // requestHandlerProvider, which in turn depends on requestProvider.
        this.signalGeneratorProvider = ProviderUtils.memoize(new zzad(this.selfProvider, this.moduleAccessor, this.moduleStatusProvider, this.requestHandlerProvider, common, this.scheduledExecutorProvider, this.clientServiceProvider, this.storeStateProvider, this.provider2));
        this.generationResultProvider = ProviderUtils.memoize(new zzd(this.clientServiceProvider));
        this.stateSyncProvider = ProviderUtils.memoize(new StateSyncFactory(this.moduleAccessor, this.accessorStateProvider, this.clientProvider, this.serviceStateProvider, this.signalLoaderProvider, 0));
        this.signalCacheProvider = ProviderUtils.memoize(SignalCacheFactories.INSTANCE);
        this.moduleHandleProvider = ProviderUtils.memoize(new HandleFactory(0, module));
        this.handleWrapperFactory = new HandleWrapperFactory(this.moduleHandleProvider);
        this.scheduleProvider = ProviderUtils.memoize(new ScheduleFactory(this.scheduleConfigProvider, 1));
        this.handleReaderFactory = new HandleReaderFactory(this.moduleHandleProvider);
        this.valueProvider = ProviderUtils.memoize(ValueFactories.INSTANCE);
        AccessorLookupFactory lookupFactory = new AccessorLookupFactory(this.moduleAccessor);
        // The same factory class as accessorServiceProvider, but built from the lookup factory and
        // the schedule config, with variant 2.
        this.lookupServiceProvider = ProviderUtils.memoize(new AccessorServiceFactory(lookupFactory, this.scheduleConfigProvider, 2));
        this.monitorProvider = ProviderUtils.memoize(MonitorFactories.INSTANCE);
        AccessorEventFactory eventFactory = new AccessorEventFactory(this.moduleAccessor);
        this.eventServiceProvider = ProviderUtils.memoize(new EventServiceFactory(eventFactory, this.scheduleConfigProvider, 1));
        this.scheduledTaskProvider = ProviderUtils.memoize(new ScheduledTaskFactory(this.scheduleConfigProvider, 3));
        this.adServiceFactory = new AdServiceFactory2(this.moduleAccessor);
        this.trackerProvider = ProviderUtils.memoize(TrackerFactories.INSTANCE);
        this.clientInfoFactory = new ClientInfoFactory(0, clientModule);
        this.moduleResultProvider = ProviderUtils.memoize(new ModuleResultFactory(module, this.joinedProvider, 0));
        this.componentFactory = new ComponentFactory(this.selfProvider);
        this.storeAccessFactory = new StoreAccessFactory(this.moduleAccessor, this.signalStoreProvider);
        this.secondarySourceProvider = ProviderUtils.memoize(SourceFactories.SECONDARY);
        // These two factories take the component directly rather than through selfProvider. They
        // get the same partially built instance.
        this.requestComponentFactory = new RequestComponentFactory(this);
        this.sessionComponentFactory = new SessionComponentFactory(this);
        this.clientHandleFactory = new HandleFactory(1, clientModule);
        this.reportingProvider = ProviderUtils.memoize(new ReportingFactory(reportingModule, this.moduleAccessor, this.provider2, this.signalStoreProvider));
        this.clientStatusFactory = new StatusFactory(1, clientModule);
        this.schedulerConfigFactory = new SchedulerConfigFactory(this.scheduledExecutorProvider, this.scheduleConfigProvider);
        this.primaryMetricProvider = ProviderUtils.memoize(MetricFactories.PRIMARY);
        this.loggerProvider = ProviderUtils.memoize(LoggerFactories.INSTANCE);
        this.accessorInfoProvider = ProviderUtils.memoize(new AccessorInfoFactory(this.moduleAccessor, 0));
        this.secondaryMetricProvider = ProviderUtils.memoize(MetricFactories.SECONDARY);
        this.accessorOptionsProvider = ProviderUtils.memoize(new OptionsFactory(2, this.moduleAccessor));
    }

    /**
     * The static accessors below only return fields. They compute nothing and are safe to call
     * only after construction, once every field is set.
     */
    public static ComponentFactory getComponentFactory(SignalGenerationComponent component) {
        return component.componentFactory;
    }

    public static Provider5 getModuleSettingsProvider(SignalGenerationComponent component) {
        return component.moduleSettingsProvider;
    }

    public static Provider2 getProvider2(SignalGenerationComponent component) {
        return component.provider2;
    }

    public static Provider5 getStoreStateProvider(SignalGenerationComponent component) {
        return component.storeStateProvider;
    }

    public static RequestComponentFactory getRequestComponentFactory(SignalGenerationComponent component) {
        return component.requestComponentFactory;
    }

    public static OptionsFactory getClientOptionsFactory(SignalGenerationComponent component) {
        return component.clientOptionsFactory;
    }

    public static Provider5 getSecondarySourceProvider(SignalGenerationComponent component) {
        return component.secondarySourceProvider;
    }

    public static Provider5 getScheduleConfigProvider(SignalGenerationComponent component) {
        return component.scheduleConfigProvider;
    }

    public static ModuleAccessor getModuleAccessor(SignalGenerationComponent component) {
        return component.moduleAccessor;
    }

    public static Provider5 getSignalStoreProvider(SignalGenerationComponent component) {
        return component.signalStoreProvider;
    }

    public static ClientInfoFactory getClientInfoFactory(SignalGenerationComponent component) {
        return component.clientInfoFactory;
    }

    public static Provider5 getModuleStatusProvider(SignalGenerationComponent component) {
        return component.moduleStatusProvider;
    }

    public static StoreAccessFactory getStoreAccessFactory(SignalGenerationComponent component) {
        return component.storeAccessFactory;
    }

    public static Provider5 getValueProvider(SignalGenerationComponent component) {
        return component.valueProvider;
    }

    public static Provider5 getSignalLoaderProvider(SignalGenerationComponent component) {
        return component.signalLoaderProvider;
    }

    public static Provider5 getModuleResultProvider(SignalGenerationComponent component) {
        return component.moduleResultProvider;
    }

    public static Provider5 getScheduledTaskProvider(SignalGenerationComponent component) {
        return component.scheduledTaskProvider;
    }

    public static SchedulerConfigFactory getSchedulerConfigFactory(SignalGenerationComponent component) {
        return component.schedulerConfigFactory;
    }

    public static Provider5 getScheduledExecutorProvider(SignalGenerationComponent component) {
        return component.scheduledExecutorProvider;
    }

    public static Provider5 getConfigProvider(SignalGenerationComponent component) {
        return component.configProvider;
    }

    public static HandleReaderFactory getHandleReaderFactory(SignalGenerationComponent component) {
        return component.handleReaderFactory;
    }

    public static Provider5 getSignalCollectorProvider(SignalGenerationComponent component) {
        return component.signalCollectorProvider;
    }

    public static Provider4 getSelfProvider(SignalGenerationComponent component) {
        return component.selfProvider;
    }

    public static Provider5 getExecutorProvider(SignalGenerationComponent component) {
        return component.executorProvider;
    }

    public static Provider5 getSharedProvider(SignalGenerationComponent component) {
        return component.sharedProvider;
    }

    public static Provider5 getServiceStateProvider(SignalGenerationComponent component) {
        return component.serviceStateProvider;
    }

    public static Provider5 getTrackerProvider(SignalGenerationComponent component) {
        return component.trackerProvider;
    }

    public static SessionComponentFactory getSessionComponentFactory(SignalGenerationComponent component) {
        return component.sessionComponentFactory;
    }

    /**
     * Each builder method returns a new builder bound to this component; none of them is cached.
     */
    public final ScopeBuilder newScopeBuilder() {
        return new ScopeBuilder(selfComponent);
    }

    public final LoaderBuilder newLoaderBuilder() {
        return new LoaderBuilder(selfComponent);
    }

    @Override
    public final Executor executor() {
        // Casts whatever the provider yields; a provider of another type fails here with
        // ClassCastException.
        return (Executor) this.executorProvider.get();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService) this.scheduledExecutorProvider.get();
    }

    @Override
    public final AppComponentBuilder appComponentBuilder() {
        return new AppComponentBuilder(this.selfComponent);
    }

    @Override
    public final EventComponentBuilder eventComponentBuilder() {
        return new EventComponentBuilder(this.selfComponent);
    }

    @Override
    public final ReportComponentBuilder reportComponentBuilder() {
        return new ReportComponentBuilder(this.selfComponent);
    }

    @Override
    public final DelayedRunner delayedRunner() {
        // A new DelayedRunner is made on each call, but it always combines the provider's executor
        // with the provider's schedule config.
        ScheduledExecutorService service = (ScheduledExecutorService) this.scheduledExecutorProvider.get();
        ScheduleConfig scheduleConfig = (ScheduleConfig) this.scheduleConfigProvider.get();
        return new DelayedRunner(service, scheduleConfig);
    }

    @Override
    public final QueryComponentBuilder queryComponentBuilder() {
        return new QueryComponentBuilder(this.selfComponent);
    }

    @Override
    public final CacheComponentBuilder cacheComponentBuilder() {
        return new CacheComponentBuilder(this.selfComponent);
    }

    @Override
    public final PolicyComponentBuilder policyComponentBuilder() {
        return new PolicyComponentBuilder(this.selfComponent);
    }

    @Override
    public final SignalPipeline signalPipeline() {
        return (SignalPipeline) this.signalPipelineProvider.get();
    }

    @Override
    public final zzc generationResult() {
        return (zzc) this.generationResultProvider.get();
    }

    @Override
    public final SignalComponentBuilder signalComponentBuilder() {
        return new SignalComponentBuilder(this.selfComponent);
    }

    @Override
    public final ScopedComponent scopedComponent(ScopeConfig scopeConfig) {
        return new ScopedComponent(this.selfComponent, scopeConfig);
    }

    @Override
    public final SignalCache signalCache() {
        return (SignalCache) this.signalCacheProvider.get();
    }

    @Override
    public final RequestHandler requestHandler() {
        return (RequestHandler) this.requestHandlerProvider.get();
    }

    @Override
    public final SignalLoader signalLoader() {
        return (SignalLoader) this.signalLoaderProvider.get();
    }

    @Override
    public final SignalStore signalStore() {
        return (SignalStore) this.signalStoreProvider.get();
    }
}
