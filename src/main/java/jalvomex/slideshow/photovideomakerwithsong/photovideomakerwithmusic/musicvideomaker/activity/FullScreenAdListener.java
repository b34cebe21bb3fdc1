package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback that only logs on dismissal. The other events just call through to the base
 * class.
 */
public final class FullScreenAdListener extends FullScreenContentCallback {
    @Override
    public final void onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        super.onAdDismissedFullScreenContent();
        Log.e("jalvomex","-----close-----");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when ad fails to show.
        super.onAdFailedToShowFullScreenContent(adError);

    }

    @Override
    public final void onAdImpression() {
        // Called when an impression is recorded for an ad.
        super.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        super.onAdShowedFullScreenContent();


    }

}
