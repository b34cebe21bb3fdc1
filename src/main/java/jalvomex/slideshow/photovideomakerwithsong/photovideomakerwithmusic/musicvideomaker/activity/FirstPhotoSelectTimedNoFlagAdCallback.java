/*
 * Timed counterpart of the no-flag photo-select callback for MyFirstActivity. Dismissing the ad
 * records the dismissal time in seconds through adTimer.setLastAdTime, sets
 * AdCounter.photoSelectionFlag to false, and then opens PhotoSelectionActivity. If the ad fails to
 * show, no time is recorded and the load listener's go() continues instead.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import unnamed.AdCounter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

public final class FirstPhotoSelectTimedNoFlagAdCallback extends FullScreenContentCallback {
    public final MyFirstActivity.PhotoSelectNoFlagClickListener.TimedInterstitialLoadListener host;

    public FirstPhotoSelectTimedNoFlagAdCallback(MyFirstActivity.PhotoSelectNoFlagClickListener.TimedInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The timestamp is taken at dismissal, not when the ad appeared. toSeconds drops the
        // fraction, so 5,999 ms would be recorded as 5.
        host.owner.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        // Set to false here, unlike the flagged photo-select callbacks, which set it to true
        // before the same launch.
        AdCounter.photoSelectionFlag = false;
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
