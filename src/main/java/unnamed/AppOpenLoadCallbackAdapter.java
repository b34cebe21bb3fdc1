/*
 * Forwards internal app-open load results to an optional public AppOpenAdLoadCallback. A loaded
 * delegate is wrapped in an AppOpenAdImpl together with the ad unit id given at construction. An
 * error object is turned into a public error through zzb. Both events are dropped silently when no
 * callback was supplied.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zze;

public final class AppOpenLoadCallbackAdapter extends AppOpenCallbackBase {
    public final String adUnitId;
    @Nullable
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenLoadCallbackAdapter(@Nullable AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback, String adUnitId) {
        this.loadCallback = appOpenAdLoadCallback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAppOpenAdLoaded(AppOpenAdDelegate ad) {
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.loadCallback;
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAdLoaded(
                    new AppOpenAdImpl(ad, this.adUnitId));
        }
    }

    @Override
    public final void onAppOpenAdFailedToLoad(zze error) {
        AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = this.loadCallback;
        if (appOpenAdLoadCallback != null) {
            appOpenAdLoadCallback.onAdFailedToLoad(error.zzb());
        }
    }

    /**
     * A failure that arrives only as an int code is ignored, so the callback hears nothing for it.
     */
    @Override
    public final void onFailedToLoadWithCode(int i) {
    }
}
