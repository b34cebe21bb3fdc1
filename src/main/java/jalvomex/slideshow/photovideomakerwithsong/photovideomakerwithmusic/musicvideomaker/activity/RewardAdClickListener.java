/*
 * Reward row of the watermark dialog: shows the dialog's spinner and starts loading a rewarded ad
 * with the ad unit id in AdCounter. RewardAdLoadListener handles the outcome.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import unnamed.AdCounter;

public final class RewardAdClickListener implements View.OnClickListener {
    public final ProgressBar progressBar;
    public final DoneClickListener doneListener;

    public RewardAdClickListener(DoneClickListener doneClickListener, ProgressBar progressBar) {
        this.doneListener = doneClickListener;
        this.progressBar = progressBar;
    }

    @Override
    public final void onClick(View v) {
        // The spinner stays visible until the load callback hides it on failure or closes the
        // dialog on success.
        this.progressBar.setVisibility( View.VISIBLE);
        RewardedAd.load( this.doneListener.activity, AdCounter.rewardVideoId, new AdRequest.Builder( ).build(), new RewardAdLoadListener(this) );

    }
}
