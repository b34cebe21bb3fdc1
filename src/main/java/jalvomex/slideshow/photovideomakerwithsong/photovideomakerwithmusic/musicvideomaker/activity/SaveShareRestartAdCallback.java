/*
 * Restarts SaveAndShareActivity after an interstitial closes. Dismissal launches a fresh instance
 * and finishes the current one, while a failed show hands control to the load listener's go().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SaveShareRestartAdCallback extends FullScreenContentCallback {
    /**
     * Its owner's activity serves both as the Context for the Intent and as the instance that gets
     * finished.
     */
    public final SaveAndShareActivity.RestartClickListener.InterstitialLoadListener host;

    public SaveShareRestartAdCallback(SaveAndShareActivity.RestartClickListener.InterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Intent intent = new Intent(host.owner.activity, SaveAndShareActivity.class);
        // startActivity runs before finish(), so the new instance is already requested when the
        // current one closes. Finishing also drops the old instance from the back stack.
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
