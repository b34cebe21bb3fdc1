/*
 * Shows an app-open ad when the whole app comes to the foreground, keeping at most one loaded ad
 * cached. The constructor registers for every activity's lifecycle, to know which activity to show
 * on, and for the process lifecycle, whose start event triggers onStart. onStart shows the cached
 * ad when one is fresh and none is showing, and otherwise asks loadAd for one. A load that
 * succeeds only fills the cache, so that ad appears on a later foreground start.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import unnamed.AdCounter;
import unnamed.AppOpenFullScreenCallback;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.MyApplication;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    /**
     * The cached ad and the wall-clock time in milliseconds when it loaded; onAdLoaded sets both
     * together.
     */
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;

    /**
     * One flag for the whole process; while it is true, onStart will not show another ad.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A fresh cached ad stops a second load, so repeated starts do not replace it.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failure only logs and leaves the cache as it was, so the next foreground start
                // tries again.
                Log.e("AppOpenManager", "failed to load");

            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }
        };

        AdRequest request = new AdRequest.Builder().build();

        AppOpenAd.load(application, AdCounter.openAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * The comparison is strict: an ad loaded 14,399,999 ms ago is still usable, and one loaded
     * 14,400,000 ms ago is not.
     */
    public final boolean isAdAvailable() {
        // a loaded ad is used for at most four hours
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (isShowingAd || !isAdAvailable()) {
            Log.e("AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.e("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new AppOpenFullScreenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown on the activity last recorded by onActivityStarted or onActivityResumed.
            appOpenAd.show(currentActivity);
        }
        Log.e("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference; the next start or resume sets it again.
        currentActivity = null;
    }
}
