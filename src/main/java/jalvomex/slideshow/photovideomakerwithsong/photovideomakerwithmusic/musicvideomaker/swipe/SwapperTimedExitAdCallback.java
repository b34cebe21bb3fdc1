/*
 * Ends the time-based back-press flow of SwapperActivity by finishing it once the interstitial
 * closes or fails to show. Only a closed ad writes the last-ad time, so after a failure to show,
 * the next back press that reaches the gate can try again at once.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class SwapperTimedExitAdCallback extends FullScreenContentCallback {
    public final SwapperActivity owner;

    public SwapperTimedExitAdCallback(SwapperActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // Seconds since the epoch, the unit the gates in SwapperActivity read; with a threshold of
        // 300, an ad closed at 2000 s blocks new ones until 2300 s.
        this.owner.adTimer.setLastAdTime(currentTime);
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
