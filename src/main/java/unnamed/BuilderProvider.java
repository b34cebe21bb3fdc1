package unnamed;

public final class BuilderProvider implements Factory {

    public final Dependency firstProvider;
    public final Dependency secondProvider;
    public final Dependency thirdProvider;
    public final Dependency fourthProvider;
    public final Dependency fifthProvider;

    public BuilderProvider(BoundDependency appContextProvider, Dependency schedulerSetProvider, Dependency queueProvider,
                         Dependency eventServiceProvider, ConfigServiceFactory configServiceProvider) {
        this.firstProvider = appContextProvider;
        this.secondProvider = schedulerSetProvider;
        this.thirdProvider = queueProvider;
        this.fourthProvider = eventServiceProvider;
        this.fifthProvider = configServiceProvider;
    }

    @Override
    public final Object get() {
        AppComponent context = (AppComponent) firstProvider.get();
        // Only the first and fifth providers are asked for values. The other three are cast to
        // module types and read directly, so passing any other Dependency type throws
        // ClassCastException.
        SchedulerSetModule schedulerSet = (SchedulerSetModule) secondProvider;
        TaskQueue taskQueue = ((TaskQueueModule) thirdProvider).taskQueue;
        EventService eventService = ((EventServiceModule) fourthProvider).eventService;
        ServiceConfig config = ((ConfigServiceFactory) fifthProvider).get();

        // Copy of the module's scheduler set for the new component.
        SchedulerSetBuilder builder = new SchedulerSetBuilder();
        SchedulerSet set = schedulerSet.schedulerSet;
        builder.firstEntry=set.firstEntry;
        builder.secondEntry=set.secondEntry;
        builder.thirdEntry=set.thirdEntry;


        // Every get() builds a fresh component and returns its own result; nothing is cached here.
        ComponentBuilder b = context.newBuilder();
        b.schedulerSet = new SchedulerSet(builder);
        b.taskQueue= taskQueue;
        b.eventService=eventService;
        // These modules get null, and the options module gets 0, as fixed defaults for every built
        // component.
        b.defaultModule= new DefaultModule(null);
        b.configModule=new ConfigModule(config, null);
        b.optionsModule= new OptionsModule(0, null);
        ComponentResult result = (ComponentResult) b.build().serviceFactory.get();
        // The result is checked before it is returned to the caller.
        ResultGuard.requireNonNull(result);

        return result;
    }

}
