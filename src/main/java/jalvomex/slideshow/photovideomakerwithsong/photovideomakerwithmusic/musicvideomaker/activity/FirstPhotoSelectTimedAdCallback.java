/*
 * Handles the end of a timed interstitial on MyFirstActivity's photo-select path. On dismissal it
 * first stores the current time, in whole seconds, in the activity's adTimer. It then sets
 * AdCounter.photoSelectionFlag to true and opens PhotoSelectionActivity. A failed show defers to
 * the load listener's go() and leaves the stored time unchanged.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import unnamed.AdCounter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

public final class FirstPhotoSelectTimedAdCallback extends FullScreenContentCallback {
    public final MyFirstActivity.PhotoSelectClickListener.TimedInterstitialLoadListener host;

    public FirstPhotoSelectTimedAdCallback(MyFirstActivity.PhotoSelectClickListener.TimedInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Milliseconds become whole seconds by truncation before the int cast; for example,
        // 1,700,000,000,999 ms gives 1,700,000,000.
        host.owner.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Set before the launch, so PhotoSelectionActivity starts with the flag already true.
        AdCounter.photoSelectionFlag = true;
        host.owner.activity.startActivity(new Intent(host.owner.activity, PhotoSelectionActivity.class));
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
