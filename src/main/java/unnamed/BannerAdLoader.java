/*
 * Creates a fresh AdView with AdCounter's big-banner unit id and the medium-rectangle size, puts
 * it in as the container's only child, then requests an ad.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts a medium-rectangle banner (the "big banner") into a container.
 */
public final class BannerAdLoader {

    public static void loadBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdCounter.bigBannerAdId);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // Clearing first stops banners piling up when loadBanner is called again for the same
        // container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
