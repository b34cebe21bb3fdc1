package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback for the splash app-open ad. Closing the ad, or its failure to show, moves
 * on to the next screen. The other events just defer to the base class.
 */
public final class SplashFullScreenAdCallback extends FullScreenContentCallback {
    public final SplashAppOpenLoadCallback loader;

    public SplashFullScreenAdCallback(SplashAppOpenLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // The user has closed the ad, so the splash continues to the next screen.
        this.loader.splashOwner.splashActivity.openNextScreen();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a failed load does.
        this.loader.splashOwner.splashActivity.openNextScreen();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
