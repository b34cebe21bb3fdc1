/*
 * Timed variant of the callback that moves from the studio to photo selection. Dismissal stores
 * the time, in whole seconds, in adTimer, opens PhotoSelectionActivity and finishes
 * MyStudioActivity, in that order. A failed show stores nothing and calls the load listener's
 * go(). The photo-selection flag in AdCounter is left as it was.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

public final class StudioPhotoSelectTimedAdCallback extends FullScreenContentCallback {
    public final MyStudioActivity.PhotoSelectClickListener.TimedInterstitialLoadListener host;

    public StudioPhotoSelectTimedAdCallback(MyStudioActivity.PhotoSelectClickListener.TimedInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Written before the activity finishes. toSeconds truncates, so 1,700,000,000,999 ms is
        // stored as 1,700,000,000.
        host.owner.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Intent intent = new Intent(host.owner.activity, PhotoSelectionActivity.class);
        host.owner.activity.startActivity(intent);
        // Removes the studio from the back stack after the launch request, so Back from photo
        // selection does not reach it.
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
