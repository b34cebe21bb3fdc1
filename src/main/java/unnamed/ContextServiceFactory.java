/*
 * Each get call builds a fresh ContextService from whatever the two providers return at that
 * moment, so no instance is shared between calls.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements Factory {
    public final Provider contextProvider;
    public final Provider configProvider;

    public ContextServiceFactory(Provider contextProvider, InstanceProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // If the config provider yields anything other than a ServiceConfig, this cast throws
        // ClassCastException.
        ServiceConfig config = (ServiceConfig) this.configProvider.get();
        return new ContextService(context, config);
    }
}
