/*
 * Opens PlayVideoActivity from SaveAndShareActivity after an interstitial is dismissed, and passes
 * a failed show to the load listener's go(). SaveAndShareActivity is not finished, so it stays on
 * the back stack beneath the player.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SaveShareToPlayAdCallback extends FullScreenContentCallback {
    public final SaveAndShareActivity.PlayClickListener.InterstitialLoadListener host;

    public SaveShareToPlayAdCallback(SaveAndShareActivity.PlayClickListener.InterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // No extras are put on the Intent, so PlayVideoActivity receives nothing from this path
        // beyond the launch itself.
        Intent intent = new Intent(host.owner.activity, PlayVideoActivity.class);
        host.owner.activity.startActivity(intent);
        super.onAdDismissedFullScreenContent();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // An ad that fails to show goes on as a failed load does.
        host.go();
    }

    /**
     * Impression and shown events add nothing beyond the base class.
     */
    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
    }
}
