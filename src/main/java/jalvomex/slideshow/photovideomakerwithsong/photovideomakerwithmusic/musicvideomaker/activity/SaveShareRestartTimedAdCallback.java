/*
 * Timed variant of the SaveAndShareActivity restart. Dismissing the ad stores the time in seconds
 * in adTimer, launches a new SaveAndShareActivity and finishes the current one. A failed show
 * stores nothing and calls the load listener's go().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class SaveShareRestartTimedAdCallback extends FullScreenContentCallback {
    public final SaveAndShareActivity.RestartClickListener.TimedInterstitialLoadListener host;

    public SaveShareRestartTimedAdCallback(SaveAndShareActivity.RestartClickListener.TimedInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Written through the current instance before it finishes. toSeconds truncates, so
        // 1,700,000,000,750 ms is stored as 1,700,000,000.
        host.owner.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Intent intent = new Intent(host.owner.activity, SaveAndShareActivity.class);
        host.owner.activity.startActivity(intent);
        // Removes the old instance, so pressing Back from the new one does not return to it.
        host.owner.activity.finish();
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
