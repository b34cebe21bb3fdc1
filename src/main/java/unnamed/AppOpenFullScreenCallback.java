/*
 * Keeps the shared AppOpenManager state in step with an app open ad's full-screen life. Showing
 * sets the static isShowingAd flag. Dismissal starts loading a replacement ad, then clears the
 * current ad and the flag. A failure to show hands off to the manager's loadAd.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.ads.AppOpenManager;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The load callback is kept on the manager before the load call, and its success branch is
        // what writes the next ad and its load time back into the manager.
        this.appOpenManager.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("AppOpenManager", "failed to load");
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                super.onAdLoaded(appOpenAd);
                AppOpenFullScreenCallback.this.appOpenManager.appOpenAd = appOpenAd;
                // loadTime is in epoch milliseconds, taken when the ad arrives rather than when
                // the load was requested.
                AppOpenFullScreenCallback.this.appOpenManager.loadTime = new Date().getTime();
            }
        };
        AppOpenAd.load(this.appOpenManager.application, AdCounter.openAdId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.appOpenManager.loadCallback);
        // The new ad is delivered later through the callback, so clearing the field after starting
        // the load does not wipe the replacement.
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.appOpenManager.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
