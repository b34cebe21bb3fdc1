/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.rewarded;

/** The reward of a rewarded ad; its toString names type and amount. */
public interface RewardItem {
}
