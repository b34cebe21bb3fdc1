/*
 * Timed variant of the studio callback for MyFirstActivity. On dismissal it stamps the current
 * time, in seconds, into the activity's adTimer and then opens MyStudioActivity without finishing
 * the first screen. A failed show records no time and defers to the load listener's go().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

public final class FirstStudioTimedAdCallback extends FullScreenContentCallback {
    public final MyFirstActivity.StudioClickListener.TimedInterstitialLoadListener host;

    public FirstStudioTimedAdCallback(MyFirstActivity.StudioClickListener.TimedInterstitialLoadListener host) {
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Stamped before startActivity, so the timer already holds the new time when the next
        // screen is requested. For example, 1,700,000,000,500 ms is stored as 1,700,000,000.
        host.owner.activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        Intent intent = new Intent(host.owner.activity, MyStudioActivity.class);
        host.owner.activity.startActivity(intent);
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
