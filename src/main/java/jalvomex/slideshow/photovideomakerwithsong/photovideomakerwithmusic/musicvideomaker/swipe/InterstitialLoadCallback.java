/*
 * Receives the result of an interstitial ad load started from SwapperActivity.ImageLoadTask and
 * reaches the activity through host.host. On success it stores the ad on the activity, closes the
 * progress dialog, shows the ad if the activity is at least STARTED, and then attaches
 * AdDismissCallback, which opens ActivityJalvoMex once the ad closes or fails to show. On failure
 * it closes the dialog and opens ActivityJalvoMex at once with the folder name.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe;

import android.app.Dialog;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AdCounter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

/**
 * Handles the interstitial load; both outcomes close the progress dialog, and this class opens
 * ActivityJalvoMex only when loading fails.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final  SwapperActivity.ImageLoadTask host;

    public final Dialog progressDialog;

    public InterstitialLoadCallback(SwapperActivity.ImageLoadTask task, Dialog progressDialog){
        this.host = task;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        // Both outcomes increment this shared counter, so it counts finished load attempts, not
        // successful ones.
        AdCounter.adLoadCount++;
        host.host.interstitialAd = interstitialAd;
        progressDialog.dismiss();
        SwapperActivity swapperActivity = host.host;
        // Below STARTED, the ad stays stored on the activity but is not shown.
        if (swapperActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            swapperActivity.interstitialAd.show(swapperActivity);
        }
        swapperActivity.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdCounter.adLoadCount++;
        progressDialog.dismiss();
        Intent intent = new Intent(host.host, ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", host.host.folderName);
        host.host.startActivity(intent);
    }
}
