/*
 * Each zzb call reads the context from the ContextProvider and returns what
 * AdServiceLocator.forContext gives for it. The constructor only accepts a ContextProvider, so the
 * cast cannot fail.
 */
package unnamed;

import android.content.Context;

public final class AdServiceFactory implements Factory {
    public final Provider5 provider;

    public AdServiceFactory(ContextProvider contextModule) {
        this.provider = contextModule;
    }

    @Override
    public final Object zzb() {
        Context context = ((ContextProvider) provider).getContext();

        return AdServiceLocator.forContext(context).get();
    }
}
