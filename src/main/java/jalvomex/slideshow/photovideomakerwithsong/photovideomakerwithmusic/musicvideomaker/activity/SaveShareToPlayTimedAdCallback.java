/*
 * Timed variant of the callback that moves from SaveAndShareActivity to the player. Dismissal
 * records the time, in whole seconds, in adTimer and then opens PlayVideoActivity, keeping
 * SaveAndShareActivity beneath it. A failed show records no time and calls the load listener's
 * go().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class SaveShareToPlayTimedAdCallback extends FullScreenContentCallback {
    public final SaveAndShareActivity.PlayClickListener.TimedInterstitialLoadListener host;

    public SaveShareToPlayTimedAdCallback(SaveAndShareActivity.PlayClickListener.TimedInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Recorded at dismissal, before the launch; the int holds seconds, so 1,700,000,000,250 ms
        // becomes 1,700,000,000.
        host.owner.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Intent intent = new Intent(host.owner.activity, PlayVideoActivity.class);
        host.owner.activity.startActivity(intent);
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a failed load does.
        host.go();
    }

    /**
     * Adds nothing beyond the base class, and the same holds for onAdShowedFullScreenContent.
     */
    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
