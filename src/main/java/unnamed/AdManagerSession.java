package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzbm;
import com.google.android.gms.ads.internal.client.zzl;

public final class AdManagerSession extends zzbm {
    public final AdManager adManager;

    /**
     * The listener goes into the callback holder before the request and manager are built, so both
     * see it from construction.
     */
    public AdManagerSession(Context context, AdLoader adConfig, AdSettingsProvider adSettingsProvider, AdCallbacks adCallbacks, zzbh adListener) {
        AdRequestHolder adHolder = new AdRequestHolder(adCallbacks, adConfig.getComponent());
        adHolder.callbacks.listenerRef.set(adListener);
        AdRequest request = new AdRequest(adConfig, context, adHolder, adSettingsProvider);
        this.adManager = new AdManager(request, adSettingsProvider.config);
    }

    @Override
    public final synchronized String zze() {
        return this.adManager.getAdapterClassName();
    }

    @Override
    public final synchronized String zzf() {
        return this.adManager.getResponseInfo();
    }

    @Override
    public final void zzg(zzl requestParcel) throws RemoteException {
        // Loads with a count of 1. Unlike zzh, this is not synchronized on the session.
        this.adManager.loadAds(requestParcel, 1);
    }

    @Override
    public final synchronized void zzh(zzl requestParcel, int i) throws RemoteException {
        this.adManager.loadAds(requestParcel, i);
    }

    @Override
    public final synchronized boolean zzi() throws RemoteException {
        return this.adManager.isLoading();
    }

}
