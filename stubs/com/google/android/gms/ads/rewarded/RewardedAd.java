/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubAds;

/**
 * A blank rewarded ad: show() reports shown, impression, the reward (amount 1), then dismissed.
 * The reward comes only from show().
 */
public abstract class RewardedAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        StubAds.load(loadCallback, new RewardedAd() {
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        StubAds.show(() -> fullScreenContentCallback, () -> rewardListener.onUserEarnedReward(new RewardItem() {
            @Override
            public String toString() {
                return "RewardItem{type=reward, amount=1}";
            }
        }));
    }
}
