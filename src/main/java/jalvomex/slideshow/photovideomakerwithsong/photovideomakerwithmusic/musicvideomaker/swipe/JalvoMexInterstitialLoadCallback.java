/*
 * Bridges the interstitial load started by ImageLoadTask.onPostExecute and the screens that follow
 * it. It reaches SwapperActivity through the task's host field, which supplies the folder name and
 * receives the loaded ad in interstitialAd. It holds no state beyond the task and the loading
 * dialog.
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
 * Load callback for the count-based interstitial before ActivityJalvoMex. Either result
 * increments AdCounter.adLoadCount and dismisses the loading dialog. A failure opens
 * ActivityJalvoMex at once; a success shows the ad and leaves the launch to
 * JalvoMexLaunchAdCallback.
 */
public final class JalvoMexInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Dialog dialog;
    public final SwapperActivity.ImageLoadTask task;

    public JalvoMexInterstitialLoadCallback(SwapperActivity.ImageLoadTask task, Dialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Failures are counted too, so adLoadCount counts finished load attempts, not shown ads.
        AdCounter.adLoadCount++;
        this.dialog.dismiss();
        SwapperActivity.ImageLoadTask imageLoadTask = this.task;
        Intent intent = new Intent(imageLoadTask.host, ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", imageLoadTask.host.folderName);
        imageLoadTask.host.startActivity(intent);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        super.onAdLoaded(ad);
        AdCounter.adLoadCount++;
        SwapperActivity.ImageLoadTask imageLoadTask = this.task;
        imageLoadTask.host.interstitialAd = ad;
        this.dialog.dismiss();
        SwapperActivity activity = imageLoadTask.host;
        // The ad is shown only while the host is at least STARTED; otherwise it stays in
        // host.interstitialAd without being shown.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            activity.interstitialAd.show(activity);
        }
        // Set after show is called; the launch callback goes back through this object to reach the
        // task's host.
        activity.interstitialAd.setFullScreenContentCallback(new JalvoMexLaunchAdCallback(this));
    }
}
