/*
 * Wraps ad-load callbacks so that both a load and a load failure first call loader.d.zzb with
 * loader.zzi() and only then pass the event on to zzaz.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzea;

public final class AdLoadForwarder extends zzaz {
    public final zzea adLoader;

    public AdLoadForwarder(zzea adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        zzea loader = this.adLoader;
        loader.d.zzb(loader.zzi());
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        zzea loader = this.adLoader;
        loader.d.zzb(loader.zzi());
        super.onAdLoaded();
    }
}
