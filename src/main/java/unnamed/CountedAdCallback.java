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

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

/**
 * Load callback of the click-count interstitial before the editor. A failed load opens the editor
 * at once; a loaded ad is shown and the editor opens when it is closed or fails to show.
 */
public class CountedAdCallback extends InterstitialAdLoadCallback {
    public final PhotoSelectionActivity activity;
    public final Dialog dialog;

    public CountedAdCallback(PhotoSelectionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        AdCounter.adLoadCount++;
        dialog.dismiss();
        activity.interstitialAd = ad;
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ad.show(activity);
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                afterAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // An ad that fails to show goes on as a failed load does.
                openEditor();
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdCounter.adLoadCount++;
        dialog.dismiss();
        openEditor();
    }

    /** Runs when the shown ad is closed. */
    public void afterAd() {
        openEditor();
    }

    public final void openEditor() {
        Intent intent = new Intent(activity, ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", activity.videoFolderName);
        activity.startActivity(intent);
        activity.videoStarted = true;
    }
}
