package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.PlayVideoActivity;

/**
 * Same as FullScreenCallback for the timed interstitial: it first stamps the dismissal time.
 */
public final class IntervalFullScreenCallback extends FullScreenContentCallback {
    public final AdClickListener.InterstitialLoadListener owner;

    public IntervalFullScreenCallback(AdClickListener.InterstitialLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        owner.owner.host.timer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Intent intent = new Intent(owner.owner.host.context, PlayVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.owner.host.context.startActivity(intent);
    }

    /** An ad that fails to show goes on as a failed load does, with no time stamped. */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Intent intent = new Intent(owner.owner.host.context, PlayVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.owner.host.context.startActivity(intent);
    }
}
