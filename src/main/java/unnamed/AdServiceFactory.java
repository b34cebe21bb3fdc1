package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzbh;

/**
 * Builds a new AdService on each get(). Only the context goes through get(); the other three are
 * read from their concrete types, so the constructor parameter types must stay as they are.
 */
public final class AdServiceFactory implements Factory {
    public final Provider contextProvider;
    public final Provider adRequestProvider;
    public final Provider timerProvider;
    public final Provider adapterProvider;

    public AdServiceFactory(Provider contextProvider, ClientModuleProvider adRequestProvider, TimerProvider timerProvider, AdapterModuleProvider adapterProvider) {
        this.contextProvider = contextProvider;
        this.adRequestProvider = adRequestProvider;
        this.timerProvider = timerProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        zzbh adRequest = (zzbh) ((ClientModuleProvider) this.adRequestProvider).module.client;
        AdTimer timer = ((TimerProvider) this.timerProvider).getTimer();
        AdAdapter adapter = ((AdapterSource) ((AdapterModuleProvider) this.adapterProvider).source).get();

        return new AdService(context, adRequest, timer, adapter);
    }
}
