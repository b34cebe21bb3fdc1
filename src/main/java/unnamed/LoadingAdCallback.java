/*
 * Both load outcomes close the waiting dialog. They then reach done, either at once or after the
 * ad. done publishes the output file as the video to play, opens the share screen and finishes the
 * saving activity. A loaded ad is kept on the activity and shown only if the activity is at least
 * started. Its full-screen callback runs done when the ad is dismissed or fails to show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.SaveAndShareActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.VideoSaveActivity;

/**
 * Load callback of the interstitial after saving. Whether the ad loads or not, the saved video
 * becomes the one to play and the share screen replaces the saving screen.
 */
public final class LoadingAdCallback extends InterstitialAdLoadCallback {
    public final VideoSaveActivity activity;
    public final Dialog dialog;

    public LoadingAdCallback(VideoSaveActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        // The dialog closes first, so it is no longer over the activity when the ad or done takes
        // over.
        dialog.dismiss();
        activity.interstitialAd = ad;
        // STARTED and RESUMED pass this check; CREATED or DESTROYED skip the show.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ad.show(activity);
        }
        // Dismissal and a failure to show both lead to done, so either way the ad ends with the
        // share screen.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                done();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                done();
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The dialog is dismissed before done finishes the activity, so the dialog's window does
        // not outlive it.
        dialog.dismiss();
        done();
    }

    /**
     * The path goes into the static AdCounter.videoPath before SaveAndShareActivity starts. finish
     * then takes the saving screen off the back stack, so Back from the share screen does not
     * return to it.
     */
    public final void done() {
        AdCounter.videoPath = activity.outputFile;
        activity.startActivity(new Intent(activity, SaveAndShareActivity.class));
        activity.finish();
    }
}
