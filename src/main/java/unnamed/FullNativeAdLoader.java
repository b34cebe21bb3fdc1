/*
 * Fills a caller's LinearLayout with a Google Mobile Ads native ad, either newly requested or
 * taken from one of the static NativeAd slots held in AdCounter. loadNativeAd chooses the path. A
 * forced load always requests. A non-forced load for index i requests only when that index's slot
 * is null, and otherwise redraws the cached ad after a delay. Each ad that arrives or is reused is
 * inflated into a new google_ad_native view, bound by populateAdView and swapped into the
 * container. The listeners write AdCounter's slots and adEventCount, so slots are shared across
 * calls and containers, and a click clears a slot and calls loadNativeAd again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Loads native ads into a caller's LinearLayout. Index i picks one of seven ad slots in AdCounter
 * (0 to 6), and forceLoad skips the slots entirely.
 */
public final class FullNativeAdLoader extends Activity {

    /**
     * Shows a native ad in linearLayout, either from the slot for index i or from a new request.
     * The container is emptied only when an ad is ready, so a failed or pending request leaves its
     * current content in place.
     */
    public static void loadNativeAd(final Activity activity, final LinearLayout linearLayout, final int i, final boolean forceLoad) {
        // A forced load always makes a new request and never stores the result, so a later
        // non-forced call for the same index still requests its own ad.
        if (forceLoad) {
            // Every request path calls init before reading adUnitId; keep that order.
            AdCounter.init();
            // The log line only records that a forced request is starting; nothing reads its
            // output, and loading does not depend on it.
            Log.e("googlenative", "--new load-" + forceLoad);
            // Every branch builds its loader from the same nativeAdUnitId field read just after
            // init, so the slots differ only in where a result is stored, not in what is
            // requested.
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
            // In the forced path the delivered ad is rendered but written to no AdCounter slot, so
            // later calls cannot reuse it.
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                    // adEventCount is incremented in every load, click and failure callback in
                    // this class, for every index, so it counts callbacks of all three kinds
                    // rather than successful loads alone.
                    AdCounter.adEventCount++;
                    // Inflated without a parent, so the layout's root params are dropped and the
                    // LinearLayout applies its defaults on addView.
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                    // The view is bound before it joins the container, so the container never
                    // shows an unfilled ad layout.
                    FullNativeAdLoader.populateAdView(activity, unifiedNativeAd, nativeAdView);
                    // Only one ad view is kept in the container; the new one replaces whatever was
                    // there.
                    linearLayout.removeAllViews();
                    linearLayout.addView(nativeAdView);
                }
            });
            // The ad listener is attached to the same builder before build(), so the load, click
            // and failure callbacks all belong to this one request.
            builder.withAdListener(new AdListener() {
                public final void onAdClicked() {
                    super.onAdClicked();
                    AdCounter.adEventCount++;
                    // A click starts a new forced request, so the clicked ad is replaced as soon
                    // as the next one loads.
                    FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                }

                // On failure nothing is rendered and the container keeps its previous content.
                public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    AdCounter.adEventCount++;
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } else if (i == 0) {
            // The index is logged under the same tag as the Log.e lines; the call's result is not
            // used, and nothing below branches on it.
            DebugLog.log("--value-", i, "googlenative");
            // Slot empty: request an ad and keep it in nativeAd0 once it arrives.
            if (AdCounter.nativeAd0 == null) {
                // init is called only on the request path; the cached path below reads no unit id
                // and skips it.
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                // Each index has its own builder variable, but the builders differ only in the
                // slot their listeners fill and clear.
                AdLoader.Builder builder2 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder2.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // Stored before rendering so the next call for index 0 reuses this ad
                        // instead of requesting another.
                        AdCounter.nativeAd0 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        // Rendering reads the slot rather than the parameter; both hold the same
                        // object here, since the slot was written just above.
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd0, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder2.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        // Clearing the slot first makes the recursive call take the request path
                        // rather than reshow the clicked ad.
                        AdCounter.nativeAd0 = null;
                        // forceLoad is false in this branch, so the recursive call checks the slot
                        // again, finds it null, and issues a new request into the same container.
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    // The slot stays null after a failure, so the next call for this index retries
                    // the request.
                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No slot is written on failure, so there is nothing to undo before the
                        // next call retries.
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                // Reaching here means an earlier call already filled the slot, possibly while
                // showing it in a different container, because the slots are static.
                Log.e("googlenative", "--alreadyload-" + i);
                // A cached ad is shown after a fixed 2000 ms delay on the main thread, in a
                // freshly inflated view each time, unless a click has emptied the slot meanwhile.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // The slot is read when the runnable fires, not when it is posted, so the
                        // ad shown is whatever nativeAd0 holds 2000 ms later.
                        if (AdCounter.nativeAd0 == null) return;
                        // Each reuse inflates a new NativeAdView, so the same NativeAd object is
                        // passed to setNativeAd once per call that reaches this runnable.
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd0, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        } else if (i == 1) {
            DebugLog.log("--value-", i, "googlenative");
            // Same flow as index 0, using slot nativeAd1.
            if (AdCounter.nativeAd1 == null) {
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                AdLoader.Builder builder3 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder3.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // Writing nativeAd1 also serves later calls whose index falls to the final
                        // branch, since that branch reads and writes the same slot.
                        AdCounter.nativeAd1 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd1, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder3.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        // Clearing nativeAd1 also empties the slot for indices handled by the
                        // final branch, so their next call requests a new ad.
                        AdCounter.nativeAd1 = null;
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                Log.e("googlenative", "--alreadyload-" + i);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // This check also returns early if a click through the final branch has
                        // cleared nativeAd1 during the delay.
                        if (AdCounter.nativeAd1 == null) return;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd1, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        } else if (i == 2) {
            DebugLog.log("--value-", i, "googlenative");
            // Same flow as index 0, using slot nativeAd2.
            if (AdCounter.nativeAd2 == null) {
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                AdLoader.Builder builder4 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder4.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // Among the branches here, only index 2 reads or writes nativeAd2, so
                        // filling or clearing it affects no other index in this method.
                        AdCounter.nativeAd2 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd2, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder4.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        AdCounter.nativeAd2 = null;
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                Log.e("googlenative", "--alreadyload-" + i);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // If the slot was cleared during the 2000 ms, the runnable returns, the
                        // container keeps what it had, and no new request is made.
                        if (AdCounter.nativeAd2 == null) return;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd2, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        } else if (i == 3) {
            DebugLog.log("--value-", i, "googlenative");
            // Same flow as index 0, using slot nativeAd3.
            if (AdCounter.nativeAd3 == null) {
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                AdLoader.Builder builder5 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder5.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // Only index 3 uses nativeAd3 here; a later call with index 3 finds it set
                        // and takes the delayed reuse path.
                        AdCounter.nativeAd3 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd3, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder5.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        // The click empties nativeAd3 before the recursive call, so that call
                        // requests rather than reusing the ad just clicked.
                        AdCounter.nativeAd3 = null;
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                Log.e("googlenative", "--alreadyload-" + i);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // Same delayed reuse for nativeAd3: the check runs when the runnable
                        // fires, and a null slot leaves the container unchanged.
                        if (AdCounter.nativeAd3 == null) return;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd3, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        } else if (i == 4) {
            DebugLog.log("--value-", i, "googlenative");
            // Same flow as index 0, using slot nativeAd4.
            if (AdCounter.nativeAd4 == null) {
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                AdLoader.Builder builder6 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder6.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // Only index 4 uses nativeAd4 among these branches.
                        AdCounter.nativeAd4 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd4, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder6.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        // Clearing nativeAd4 sends the recursive call with index 4 back through
                        // the request path.
                        AdCounter.nativeAd4 = null;
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                Log.e("googlenative", "--alreadyload-" + i);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // A slot cleared during the delay means no view is inflated and the
                        // container is left as it was.
                        if (AdCounter.nativeAd4 == null) return;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd4, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        } else if (i == 5) {
            DebugLog.log("--value-", i, "googlenative");
            // Same flow as index 0, using slot nativeAd5.
            if (AdCounter.nativeAd5 == null) {
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                AdLoader.Builder builder7 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder7.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // Only index 5 uses nativeAd5 among these branches; a second call with
                        // index 5 reuses it after the delay.
                        AdCounter.nativeAd5 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd5, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder7.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        // The slot is nulled before the recursive call so that call issues a new
                        // request.
                        AdCounter.nativeAd5 = null;
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                Log.e("googlenative", "--alreadyload-" + i);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // Returns without touching the container if nativeAd5 was cleared during
                        // the delay.
                        if (AdCounter.nativeAd5 == null) return;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd5, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        } else if (i == 6) {
            DebugLog.log("--value-", i, "googlenative");
            // Same flow as index 0, using slot nativeAd6.
            if (AdCounter.nativeAd6 == null) {
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                AdLoader.Builder builder8 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder8.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // Index 6 is the highest index with its own slot; the next higher index
                        // falls to the final branch.
                        AdCounter.nativeAd6 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd6, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder8.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        // Clearing nativeAd6 before recursing makes the next call for index 6
                        // request a new ad.
                        AdCounter.nativeAd6 = null;
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                Log.e("googlenative", "--alreadyload-" + i);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // Returns without inflating anything if nativeAd6 was cleared during the
                        // delay.
                        if (AdCounter.nativeAd6 == null) return;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd6, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        } else {
            // Every other index, including negative values and values above 6, shares slot
            // nativeAd1 with index 1.
            DebugLog.log("--value-", i, "googlenative");
            // Example: with i = 7 or i = -1, if nativeAd1 already holds the ad loaded for index 1,
            // that same ad is shown here after the delay without a new request.
            if (AdCounter.nativeAd1 == null) {
                AdCounter.init();
                Log.e("googlenative", "--not load-");
                AdLoader.Builder builder9 = new AdLoader.Builder(activity, AdCounter.nativeAdUnitId);
                builder9.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    public final void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        AdCounter.adEventCount++;
                        // The ad stored here is the one an index-1 call will later find and reuse,
                        // and the reverse also holds.
                        AdCounter.nativeAd1 = unifiedNativeAd;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd1, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                });
                builder9.withAdListener(new AdListener() {
                    public final void onAdClicked() {
                        super.onAdClicked();
                        AdCounter.adEventCount++;
                        // This clears the slot that index 1 also reads.
                        AdCounter.nativeAd1 = null;
                        // The recursion passes the original i, so it re-enters this final branch,
                        // not the index-1 branch, though both then find the same empty slot.
                        FullNativeAdLoader.loadNativeAd(activity, linearLayout, i, forceLoad);
                    }

                    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        AdCounter.adEventCount++;
                    }
                }).build().loadAd(new AdRequest.Builder().build());
            } else {
                Log.e("googlenative", "--alreadyload-" + i);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public final void run() {
                        // This check also covers a click from an index-1 ad, which clears the same
                        // slot.
                        if (AdCounter.nativeAd1 == null) return;
                        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
                        FullNativeAdLoader.populateAdView(activity, AdCounter.nativeAd1, nativeAdView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(nativeAdView);
                    }
                }, 2000);
            }
        }
    }

    /**
     * Binds the ad's assets to the views of a google_ad_native layout and registers the ad with
     * nativeAdView. Each asset that the ad lacks is hidden instead of filled.
     */
    public static void populateAdView(Activity activity, NativeAd nativeAd, NativeAdView nativeAdView) {
        // The video controller decides which of the two media views is bound, so it is fetched
        // before any views are looked up.
        VideoController videoController;
        MediaView mediaView;
        try {
            // Any failure here, including missing media content, leaves videoController null, so
            // the static image path is used.
            videoController = nativeAd.getMediaContent().getVideoController();
        } catch (Exception e2) {
            // The stack trace is printed and binding continues, so one failed lookup does not stop
            // the ad from being bound.
            e2.printStackTrace();
            videoController = null;
        }
        // These ids must exist in the inflated layout; a missing one yields null and a
        // NullPointerException further down.
        mediaView = (MediaView) nativeAdView.findViewById(R.id.ad_media);
        // The asset views are stored in nativeAdView here, and the code below reads them back
        // through the getters rather than through local variables.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        // imageView_icon serves as the still-image view for non-video ads and is never registered
        // as the icon, which uses ad_app_icon.
        ImageView imageView = (ImageView) nativeAdView.findViewById(R.id.imageView_icon);
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Video ads are bound to the MediaView and the fallback ImageView is hidden; otherwise the
        // reverse.
        if (videoController != null && videoController.hasVideoContent()) {
            // On the video path this method sets no drawable; the MediaView is handed to
            // nativeAdView, and the fallback ImageView is hidden.
            nativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            // On the image path the ImageView is registered as the ad's image view, and the
            // MediaView is set to GONE so it gives up its space.
            nativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // A null or empty image list throws inside the try below and leaves the image blank
            // without stopping the rest of the binding.
            List<NativeAd.Image> list = nativeAd.getImages();
            try {
                imageView.setImageDrawable(list.get(0).getDrawable());
                // The drawable is set directly, then loaded again through Glide with disk caching
                // turned off.
                Drawable drawable = list.get(0).getDrawable();
                // Glide targets the same imageView after the direct set, so its result replaces
                // the drawable set above once the request completes.
                Glide.with(activity).load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(imageView);
            } catch (Exception e3) {
            }
        }
        // Missing text assets use INVISIBLE so the layout keeps their space; a missing icon uses
        // GONE and gives its space up.
        if (nativeAd.getBody() == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set in both branches of each asset check, so the result does not
            // depend on the layout's starting visibility for these views.
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        // A null call to action hides the view but leaves it registered and keeps its space.
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            // The drawable is set before the view is made visible, so the icon is not visible
            // while empty.
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // Price and store follow the body's rule: null gives INVISIBLE, and a value gives VISIBLE
        // with the text set.
        if (nativeAd.getPrice() == null) {
            nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        // Example: an ad with a store name but no price shows the store text, while the price view
        // keeps its space but stays blank.
        if (nativeAd.getStore() == null) {
            nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        // Registered last, after every asset view is set and filled, as the ads SDK expects.
        nativeAdView.setNativeAd(nativeAd);
    }

}
