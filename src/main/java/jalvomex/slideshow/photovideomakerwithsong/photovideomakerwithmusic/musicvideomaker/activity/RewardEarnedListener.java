/*
 * On each earned reward from a rewarded ad, logs the reward item at error level. It then switches
 * WatermarkFlipper's shared watermarkBitmap to its plainBitmap and marks WatermarkFlipper as
 * initialized.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import unnamed.WatermarkFlipper;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Log.e("jalvomex", "-----rewardItem-----" + rewardItem);
        WatermarkFlipper.initialized = true;
        // Assigns the same reference, so later reads of watermarkBitmap see plainBitmap.
        WatermarkFlipper.watermarkBitmap = WatermarkFlipper.plainBitmap;
    }
}
