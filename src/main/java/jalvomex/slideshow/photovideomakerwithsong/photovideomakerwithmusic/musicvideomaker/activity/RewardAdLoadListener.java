/*
 * Load callback for the rewarded ad requested from the watermark dialog. On failure it hides the
 * spinner and shows a toast asking the user to retry, leaving the dialog open. On success it
 * closes the dialog, stores the ad on the activity, attaches a FullScreenAdListener and shows the
 * ad with a RewardEarnedListener.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardAdLoadListener extends RewardedAdLoadCallback {
    public final RewardAdClickListener clickListener;

    public RewardAdLoadListener(RewardAdClickListener rewardAdClickListener) {
        this.clickListener = rewardAdClickListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e( "TAG", "onAdFailedToLoad");
        // The dialog stays open, so the user can tap the reward row again.
        this.clickListener.progressBar.setVisibility( View.GONE);
        Toast.makeText( this.clickListener.doneListener.activity, "Please Try again", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        this.clickListener.doneListener.activity.watermarkDialog.dismiss();
        this.clickListener.doneListener.activity.rewardedAd = ad;
        Log.e( "TAG", "onAdLoaded");
        // The content callback is set before show(), so it is in place for the ad's first event.
        this.clickListener.doneListener.activity.rewardedAd.setFullScreenContentCallback(new FullScreenAdListener());
        this.clickListener.doneListener.activity.rewardedAd.show( this.clickListener.doneListener.activity, new RewardEarnedListener());
    }
}
