package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

/**
 * Opens ActivityJalvoMex with the folder name once the interstitial shown before video creation
 * is dismissed. SwapperActivity is reached through the load callback's task.
 */
public final class JalvoMexLaunchAdCallback extends FullScreenContentCallback {
    public final JalvoMexInterstitialLoadCallback owner;

    public JalvoMexLaunchAdCallback(JalvoMexInterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        JalvoMexInterstitialLoadCallback loadCallback = this.owner;
        // host is the SwapperActivity the task belongs to. It is not finished, so it stays below
        // ActivityJalvoMex.
        Intent intent = new Intent(loadCallback.task.host, ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", loadCallback.task.host.folderName);
        loadCallback.task.host.startActivity(intent);
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a closed one does.
        onAdDismissedFullScreenContent();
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
