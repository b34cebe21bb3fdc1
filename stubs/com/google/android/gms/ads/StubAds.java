/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

/**
 * Not an SDK class: the one place of this stand-in's test switches, the native ads' click listeners,
 * and the event posting shared by its ads. Every event is posted to the main looper, so it arrives
 * after the caller's current task.
 */
public final class StubAds {
    /** Test switch: when true, every load fails with LoadAdError(3, "No fill", "stub"). */
    public static boolean failLoads = false;
    /** Test switch: when true, show() reports only that the ad failed to show, as when it expired. */
    public static boolean failShows = false;

    /** The listener of the loader that delivered each native ad; a click on the ad's view reports to it. */
    public static final Map<Object, AdListener> nativeAdListeners = new WeakHashMap<>();

    private StubAds() {
    }

    public static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill", "stub");
    }

    /** Posts the load result: the given blank ad, or the no-fill error while failLoads is set. */
    public static <AdT> void load(final AdLoadCallback<AdT> callback, final AdT ad) {
        post(() -> {
            if (failLoads) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /**
     * Posts, in order: shown, impression, the reward (when given), dismissed; or, while failShows is
     * set, only the failure to show. Each event reads the callback current when it runs, because
     * callers set it after show().
     */
    public static void show(final Supplier<FullScreenContentCallback> callback, final Runnable reward) {
        if (failShows) {
            post(() -> {
                FullScreenContentCallback current = callback.get();
                if (current != null) {
                    current.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has expired", "stub"));
                }
            });
            return;
        }
        post(() -> {
            FullScreenContentCallback current = callback.get();
            if (current != null) {
                current.onAdShowedFullScreenContent();
            }
        });
        post(() -> {
            FullScreenContentCallback current = callback.get();
            if (current != null) {
                current.onAdImpression();
            }
        });
        if (reward != null) {
            post(reward);
        }
        post(() -> {
            FullScreenContentCallback current = callback.get();
            if (current != null) {
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
