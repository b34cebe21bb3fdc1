/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner that draws nothing; loadAd reports the result to the listener set when it arrives. */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // The listener is read when the result is delivered: callers may set it after loadAd.
        StubAds.post(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (StubAds.failLoads) {
                listener.onAdFailedToLoad(StubAds.noFill());
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
