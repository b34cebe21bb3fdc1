/*
 * Reacts to the end of a full-screen ad shown on MyFirstActivity's photo-select path, through the
 * Google Mobile Ads callback methods. When the user dismisses the ad, it sets
 * AdCounter.photoSelectionFlag to true and opens PhotoSelectionActivity. When the ad cannot show,
 * control passes back to the load listener's go().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import unnamed.AdCounter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

public final class FirstPhotoSelectAdCallback extends FullScreenContentCallback {
    /**
     * Reached through host.owner.activity, which serves as both the Context for the Intent and the
     * object that calls startActivity.
     */
    public final MyFirstActivity.PhotoSelectClickListener.InterstitialLoadListener host;

    public FirstPhotoSelectAdCallback(MyFirstActivity.PhotoSelectClickListener.InterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Set before the launch, so the flag already holds true when PhotoSelectionActivity
        // starts.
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
