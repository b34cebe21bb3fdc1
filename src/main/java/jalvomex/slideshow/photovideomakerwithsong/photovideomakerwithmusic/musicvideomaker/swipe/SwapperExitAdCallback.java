/*
 * Ends the count-based back-press flow of SwapperActivity: the activity finishes only when the
 * interstitial closes or fails to show, so it stays beneath the ad while the ad is up. Unlike
 * SwapperTimedExitAdCallback, it records no ad time.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SwapperExitAdCallback extends FullScreenContentCallback {
    public final SwapperActivity owner;

    public SwapperExitAdCallback(SwapperActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.finish();
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a failed load does.
        this.owner.finish();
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
