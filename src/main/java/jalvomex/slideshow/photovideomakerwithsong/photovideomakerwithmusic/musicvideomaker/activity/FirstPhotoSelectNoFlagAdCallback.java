/*
 * Handles dismissal and failure the same way as MyFirstActivity's flagged photo-select callback,
 * but for the no-flag click listener. Dismissing the ad sets AdCounter.photoSelectionFlag to false
 * and then opens PhotoSelectionActivity, using the first activity as Context. A failed show hands
 * control to the load listener's go().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdCounter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

public final class FirstPhotoSelectNoFlagAdCallback extends FullScreenContentCallback {
    public final MyFirstActivity.PhotoSelectNoFlagClickListener.InterstitialLoadListener host;

    public FirstPhotoSelectNoFlagAdCallback(MyFirstActivity.PhotoSelectNoFlagClickListener.InterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before the launch, so a flag left true by the flagged photo-select path does not
        // carry into this one.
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
