package unnamed;

import java.util.Set;

/**
 * The product depends on type: 0, 1, 2, or any other value, which takes the default branch.
 */
public final class ServiceFactory implements Factory {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ServiceFactory(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int type = this.type;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;

        switch (type) {
            case 0:
                // Only the first provider is used here. The configuration comes from the static
                // Configurations.config and must be non-null.
                SourceComponent source = (SourceComponent) first.get();
                Configuration configuration = Configurations.config;
                Checks.checkNotNull(configuration);
                return new ConfiguredComponent(source, configuration);


            case 1:
                RequestComponent request = (RequestComponent) first.get();
                ResponseComponent response = (ResponseComponent) second.get();
                return new RequestResponseComponent(request, response);

            case 2:
                // The first provider must be a SetProvider, or the cast throws ClassCastException.
                Set set = ((SetProvider) first).get();
                SetHandler handler = (SetHandler) second.get();
                return new SetBackedComponent(set, handler);


            default:
                // The first provider is ignored here, and the second must be a SharedPartProvider.
                // Each call makes a new DefaultPart.
                DefaultPart defaultPart = new DefaultPart();
                SharedPart sharedPart = ((SharedPartProvider) second).get();
                return new CombinedPart(defaultPart, sharedPart);

        }
    }
}
