/*
 * Sets up ads when the process starts. It keeps the application in a static field, initializes the
 * Mobile Ads SDK, and schedules the app-open ad manager. It also loads a banner into the static
 * AdCounter.bannerView, which screens such as photo selection later attach to their own
 * containers.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import unnamed.AdCounter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.ads.AppOpenManager;

public class MyApplication extends Application {

    /**
     * Set in onCreate; the delayed task reads it to build AppOpenManager with the application.
     */
    public static MyApplication instance;


    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The Handler is created on the main thread here, so the manager is built on the main
        // thread 9 seconds after startup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new AppOpenManager(MyApplication.instance);
            }
        }, 9000);

        loadBanner(instance);

    }

    public static void loadBanner(Context context) {
        // Replaces any earlier shared banner. The new view has no parent yet, and whichever screen
        // shows it adds it to a layout.
        AdCounter.bannerView = new AdView(context);
        AdCounter.bannerView.setAdUnitId(AdCounter.bannerAdId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The adaptive width is in dp: the pixel width divided by the density, truncated to int.
        // For example, 1080 px at density 3.0 gives 360.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context,
                (int) (AdCounter.screenWidthPx / AdCounter.screenDensity));
        AdCounter.bannerView.setAdSize(adSize);
        AdCounter.bannerView.loadAd(adRequest);
        // The listener only logs load success and failure; nothing here retries a failed load.
        AdCounter.bannerView.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("fail", "onAdFailedToLoad: ");

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLoaded() {
                Log.e("pppp", "onAdLoaded: ");
            }
        });
    }

}
