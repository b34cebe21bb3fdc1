/*
 * Handles the load of the splash screen's app-open ad, reaching SplashActivity through the
 * AdConfigLoader it was built with. A failed load goes straight to openNextScreen. A loaded ad is
 * kept in the static SplashActivity.appOpenAd, shown on the splash activity, and given
 * SplashFullScreenAdCallback, which moves on once the ad closes or fails to show.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final SplashActivity.AdConfigLoader splashOwner;

    public SplashAppOpenLoadCallback(SplashActivity.AdConfigLoader owner) {
        this.splashOwner = owner;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Splashh", "app open fail--");
        this.splashOwner.splashActivity.openNextScreen();
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        SplashActivity.appOpenAd = ad;
        Log.e("Spllashhh", "onAdLoaded.");
        SplashActivity.appOpenAd.show(this.splashOwner.splashActivity);
        SplashActivity.appOpenAd.setFullScreenContentCallback(new SplashFullScreenAdCallback(this));
    }
}
