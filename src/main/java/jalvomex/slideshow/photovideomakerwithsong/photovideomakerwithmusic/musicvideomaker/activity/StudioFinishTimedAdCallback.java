/*
 * Closes MyStudioActivity after a timed interstitial is dismissed, first storing the dismissal
 * time, in whole seconds, in the activity's adTimer. If the ad fails to show, no time is stored
 * and the load listener's go() takes over instead of a direct finish.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class StudioFinishTimedAdCallback extends FullScreenContentCallback {
    public final MyStudioActivity.TimedFinishInterstitialLoadListener host;

    public StudioFinishTimedAdCallback(MyStudioActivity.TimedFinishInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Stored before finish(), so the timer reflects this ad. The cast drops fractions, so
        // 3,900 ms gives 3.
        host.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        host.activity.finish();
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a failed load does.
        host.go();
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
