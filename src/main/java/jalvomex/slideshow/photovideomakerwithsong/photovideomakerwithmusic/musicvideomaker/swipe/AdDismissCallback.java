package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

/**
 * Runs after the interstitial closes: records the dismissal time, then opens ActivityJalvoMex
 * for the current folder.
 */
public final class AdDismissCallback extends FullScreenContentCallback {


    public final InterstitialLoadCallback loadCallback;
    
    public AdDismissCallback(InterstitialLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        long millis = System.currentTimeMillis();
        // Whole seconds fit an int here; for example 1,700,000,000,000 ms becomes 1,700,000,000 s,
        // below the int maximum of 2,147,483,647.
        int sec = (int) TimeUnit.MILLISECONDS.toSeconds(millis);
        // Remember when the interstitial was last dismissed (in seconds)
        loadCallback.host.host.adTimer.setLastAdTime(sec);

        Intent intent = new Intent(loadCallback.host.host, ActivityJalvoMex.class);
        // Same extra key as the load-failure path, so ActivityJalvoMex gets the folder either
        // way.
        intent.putExtra("video_creation_folder_name", loadCallback.host.host.folderName);
        loadCallback.host.host.startActivity(intent);

        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a failed load does: the editor opens, and no ad time
        // is recorded.
        Intent intent = new Intent(loadCallback.host.host, ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", loadCallback.host.host.folderName);
        loadCallback.host.host.startActivity(intent);
    }
}
