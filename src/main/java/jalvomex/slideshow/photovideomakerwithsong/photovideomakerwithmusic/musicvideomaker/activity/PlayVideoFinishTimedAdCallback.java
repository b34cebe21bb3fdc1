/*
 * Closes PlayVideoActivity when a timed interstitial ends. Dismissal first records the current
 * time, in whole seconds, in the activity's adTimer and then finishes the activity. If the ad
 * fails to show, the activity is finished straight away and no time is recorded.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class PlayVideoFinishTimedAdCallback extends FullScreenContentCallback {
    public final PlayVideoActivity.TimedFinishInterstitialLoadListener host;

    public PlayVideoFinishTimedAdCallback(PlayVideoActivity.TimedFinishInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Recorded ahead of finish(); the cast keeps whole seconds only, so 2,500 ms becomes 2.
        host.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        host.activity.finish();
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a failed load does.
        host.activity.finish();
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
