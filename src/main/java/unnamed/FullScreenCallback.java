package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.PlayVideoActivity;

/**
 * Opens the player once the studio row's click-count interstitial is closed.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AdClickListener.InterstitialLoadListener owner;

    public FullScreenCallback(AdClickListener.InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Intent intent = new Intent(owner.owner.host.context, PlayVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.owner.host.context.startActivity(intent);
    }

    /** An ad that fails to show goes on as a failed load does. */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        onAdDismissedFullScreenContent();
    }
}
