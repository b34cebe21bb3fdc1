/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads: each loadAd delivers one blank NativeAd, or the no-fill error. */
public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StubAds.post(() -> {
            if (StubAds.failLoads) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StubAds.noFill());
                }
            } else if (nativeAdListener != null) {
                NativeAd ad = new NativeAd() {
                };
                StubAds.nativeAdListeners.put(ad, adListener);
                nativeAdListener.onNativeAdLoaded(ad);
            }
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * Context and ad unit ID are ignored here, unlike the SDK, which loads for that unit;
         * loadAd likewise ignores its AdRequest.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
