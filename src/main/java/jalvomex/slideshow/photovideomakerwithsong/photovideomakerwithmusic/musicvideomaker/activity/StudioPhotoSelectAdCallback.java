/*
 * Moves from MyStudioActivity to PhotoSelectionActivity after an interstitial is dismissed,
 * finishing the studio screen so it leaves the back stack. A failed show passes control to the
 * load listener's go(). Unlike the photo-select callbacks for MyFirstActivity, this one does not
 * touch AdCounter.photoSelectionFlag.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

public final class StudioPhotoSelectAdCallback extends FullScreenContentCallback {
    public final MyStudioActivity.PhotoSelectClickListener.InterstitialLoadListener host;

    public StudioPhotoSelectAdCallback(MyStudioActivity.PhotoSelectClickListener.InterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(host.owner.activity, PhotoSelectionActivity.class);
        // Launches first and finishes second, so the studio closes only after the next screen has
        // been requested. As a result, Back from photo selection skips the studio.
        host.owner.activity.startActivity(intent);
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
