package unnamed;

import android.content.Context;

public final class AdServiceFactory2 implements Factory {
    public final Provider5 provider;

    public AdServiceFactory2(ContextProvider contextModule) {
        this.provider = contextModule;
    }

    @Override
    public final Object zzb() {
        // This cast holds because the constructor accepts only a ContextProvider.
        Context context = ((ContextProvider) provider).getContext();

        return AdServiceLocator.forContext(context).get();
    }
}
