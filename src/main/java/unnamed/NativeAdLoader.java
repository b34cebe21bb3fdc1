/*
 * Loads native ads from a single ad unit and shows each in a caller's LinearLayout, inflating
 * google_native_banner and filling it through bindAdView. With load true every call sends a fresh
 * request and keeps no copy. With load false, count picks one of the static AdCounter slots
 * nativeAd0 to nativeAd6 (any other count shares nativeAd1); an empty slot is filled by a request
 * and a filled one is rebound into a new view 2000 ms later on the main thread. Each success,
 * failure and click increments the shared AdCounter.adEventCount, and a click reloads the same
 * container, first emptying the slot when caching is on.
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
 * Both methods are static and never touch this Activity's own state; callers pass the Activity
 * whose inflater and Glide context are used.
 */
public final class NativeAdLoader extends Activity {

    /**
     * count picks a cache slot only when load is false; with load true it is only passed on to the
     * reload after a click. container is emptied and refilled on each success, so any other
     * children it holds are removed.
     */
    public static void loadNativeAd(Activity mActivity, LinearLayout container, int count, boolean load) {

        // With load true nothing is cached: each call and each click sends a new request, and the
        // ad it returns is shown but never stored in an AdCounter slot, so a later call with load
        // false will not find it.
        if (load) {
            Log.e("googlenative", "--new load-" + load);
            // Every branch requests from the same AdCounter.nativeAdUnitId, so the slots differ
            // only in which stored ad they hold, not in ad source.
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
            adLoaderBuilder.forNativeAd(nativeAd -> {
                // adEventCount is shared across every branch and callback; for example one
                // successful load followed by a click and its reload's success adds 3.
                AdCounter.adEventCount = AdCounter.adEventCount + 1;
                // Inflating with a null parent leaves the view unattached, so it can be added to
                // container below.
                NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                bindAdView(mActivity, nativeAd, nativeAdView);
                // Removing first means repeated loads replace the previous ad view instead of
                // stacking beside it.
                container.removeAllViews();
                container.addView(nativeAdView);
            });
            adLoaderBuilder.withAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdCounter.adEventCount = AdCounter.adEventCount + 1;
                    // The reload passes the same arguments, so load stays true and another request
                    // is sent; the clicked view stays until that request succeeds.
                    loadNativeAd(mActivity, container, count, load);
                }


                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    // Failure only counts the event; the container keeps whatever it showed
                    // before, or stays empty on a first load.
                    AdCounter.adEventCount = AdCounter.adEventCount + 1;
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } else {
            // Cached path: each count from 0 to 6 has its own static slot nativeAd0 to nativeAd6,
            // and each branch below repeats the same steps against its slot.
            if (count == 0) {
                DebugLog.log("--value-", count, "googlenative");

                // Trace for count 0: the first call finds nativeAd0 null and loads ad A into it
                // and the container; a second call finds A and rebinds it to a new view 2000 ms
                // later; a click on A empties the slot and the reload requests a replacement.
                if (AdCounter.nativeAd0 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        // The slot is set before binding, so the bind reads back this same ad, and
                        // later calls with count 0 take the reuse branch instead of requesting
                        // again.
                        AdCounter.nativeAd0 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd0, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // A failed load leaves nativeAd0 null, so the next call with count 0
                            // sends a new request.
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;

                            // The slot must be cleared before the reload: loadNativeAd tests it
                            // first, so a still-set slot would send the recursion to the delayed
                            // rebind of the clicked ad rather than to a new request.
                            AdCounter.nativeAd0 = null;

                            // count and load are unchanged, so the reload lands in this same
                            // branch.
                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {

                    Log.e("googlenative", "--alreadyload-" + count);
                    // A Handler on the main looper runs the rebind on the main thread after 2000
                    // ms whatever thread called this; the runnable is not kept, so nothing here
                    // cancels it.
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (AdCounter.nativeAd0 == null) return;
                                    // Each run inflates a fresh view, so one stored ad can be
                                    // bound into many views across calls; only the latest stays in
                                    // container.
                                    NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                                    // The slot is read when the runnable runs, not when it was
                                    // posted, so a change to nativeAd0 within those 2000 ms
                                    // decides what is bound; a slot emptied meanwhile by a click
                                    // binds nothing.
                                    bindAdView(mActivity, AdCounter.nativeAd0, view);
                                    // Emptying first keeps a single ad view in container even when
                                    // several delayed rebinds land close together.
                                    container.removeAllViews();
                                    container.addView(view);
                                }
                            }, 2000);

                }
            } else if (count == 1) {
                DebugLog.log("--value-", count, "googlenative");
                // nativeAd1 serves count 1 and also every count outside 0 to 6, handled by the
                // final else, so the two share one cached ad and a click in either path empties it
                // for both.
                if (AdCounter.nativeAd1 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        AdCounter.nativeAd1 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd1, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;

                            // Clearing nativeAd1 here also forces a new request for any
                            // out-of-range count that would have reused it.
                            AdCounter.nativeAd1 = null;

                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());


                } else {

                    Log.e("googlenative", "--alreadyload-" + count);

                    // Same delayed rebind as count 0, against nativeAd1; a call from the final
                    // else may have filled this slot.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AdCounter.nativeAd1 == null) return;

                            NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            bindAdView(mActivity, AdCounter.nativeAd1, view);
                            container.removeAllViews();
                            container.addView(view);

                        }
                    }, 2000);


                }
            } else if (count == 2) {
                DebugLog.log("--value-", count, "googlenative");
                // Slots are independent: a cached nativeAd2 does not stop a count 3 call from
                // sending its own request, and a click here clears only nativeAd2.
                if (AdCounter.nativeAd2 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        AdCounter.nativeAd2 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd2, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;

                            AdCounter.nativeAd2 = null;

                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {

                    Log.e("googlenative", "--alreadyload-" + count);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AdCounter.nativeAd2 == null) return;

                            NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            bindAdView(mActivity, AdCounter.nativeAd2, view);
                            container.removeAllViews();
                            container.addView(view);

                        }
                    }, 2000);

                }
            } else if (count == 3) {
                DebugLog.log("--value-", count, "googlenative");
                // Two calls with count 3 that both find nativeAd3 null each send a request;
                // whichever succeeds last is left in the slot and in the container.
                if (AdCounter.nativeAd3 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        AdCounter.nativeAd3 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd3, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            AdCounter.adEventCount = AdCounter.adEventCount + 1;

                            AdCounter.nativeAd3 = null;
                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {

                    Log.e("googlenative", "--alreadyload-" + count);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AdCounter.nativeAd3 == null) return;

                            NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            bindAdView(mActivity, AdCounter.nativeAd3, view);
                            container.removeAllViews();
                            container.addView(view);

                        }
                    }, 2000);


                }
            } else if (count == 4) {
                DebugLog.log("--value-", count, "googlenative");
                // For count 4, adEventCount grows by one on each success, failure and click here;
                // the delayed reuse path adds nothing.
                if (AdCounter.nativeAd4 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        AdCounter.nativeAd4 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd4, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            AdCounter.adEventCount = AdCounter.adEventCount + 1;

                            AdCounter.nativeAd4 = null;

                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {

                    Log.e("googlenative", "--alreadyload-" + count);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AdCounter.nativeAd4 == null) return;

                            NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            bindAdView(mActivity, AdCounter.nativeAd4, view);
                            container.removeAllViews();
                            container.addView(view);

                        }
                    }, 2000);


                }
            } else if (count == 5) {
                DebugLog.log("--value-", count, "googlenative");
                // Count 5 follows the same pattern with nativeAd5; each request gets a fresh
                // AdListener holding this call's activity and container.
                if (AdCounter.nativeAd5 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        AdCounter.nativeAd5 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd5, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                            AdCounter.nativeAd5 = null;
                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {

                    Log.e("googlenative", "--alreadyload-" + count);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AdCounter.nativeAd5 == null) return;

                            NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            bindAdView(mActivity, AdCounter.nativeAd5, view);
                            container.removeAllViews();
                            container.addView(view);

                        }
                    }, 2000);


                }
            } else if (count == 6) {
                DebugLog.log("--value-", count, "googlenative");
                // Count 6 is the highest value with its own slot; 7, any larger value and every
                // negative value fall to the final else.
                if (AdCounter.nativeAd6 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        AdCounter.nativeAd6 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd6, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();

                            AdCounter.adEventCount = AdCounter.adEventCount + 1;

                            AdCounter.nativeAd6 = null;

                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {

                    Log.e("googlenative", "--alreadyload-" + count);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (AdCounter.nativeAd6 == null) return;

                            NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            bindAdView(mActivity, AdCounter.nativeAd6, view);
                            container.removeAllViews();
                            container.addView(view);

                        }
                    }, 2000);


                }
            } else {
                // Every other count, for example 7 or -1, reads and writes nativeAd1 exactly as
                // count 1 does; only the logged count differs.
                DebugLog.log("--value-", count, "googlenative");
                if (AdCounter.nativeAd1 == null) {
                    Log.e("googlenative", "--not load-");
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(mActivity, AdCounter.nativeAdUnitId);
                    adLoaderBuilder.forNativeAd(nativeAd -> {
                        AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        AdCounter.nativeAd1 = nativeAd;
                        NativeAdView nativeAdView = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                        bindAdView(mActivity, AdCounter.nativeAd1, nativeAdView);
                        container.removeAllViews();
                        container.addView(nativeAdView);
                    });
                    adLoaderBuilder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdCounter.adEventCount = AdCounter.adEventCount + 1;
                            // This clears the slot shared with count 1, so the count 1 path will
                            // also request again.
                            AdCounter.nativeAd1 = null;

                            // The reload keeps the out-of-range count, so it comes back to this
                            // branch rather than to count 1's.
                            loadNativeAd(mActivity, container, count, load);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
                } else {


                    Log.e("googlenative", "--alreadyload-" + count);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This rebinds nativeAd1 even when it was loaded through a count 1
                            // call.
                            if (AdCounter.nativeAd1 == null) return;

                            NativeAdView view = (NativeAdView) mActivity.getLayoutInflater().inflate(R.layout.google_native_banner, null);
                            bindAdView(mActivity, AdCounter.nativeAd1, view);
                            container.removeAllViews();
                            container.addView(view);

                        }
                    }, 2000);


                }
            }
        }
    }

    /**
     * Fills adView from nativeAd: headline always, then either the media view for video or the
     * icon for images, then body and call to action, and finally hands the ad to adView. adView
     * must contain views with ids ad_media, ad_headline, ad_body, ad_call_to_action and
     * imageView_icon, and the casts assume the headline, body and call-to-action views are
     * TextViews.
     */
    public static void bindAdView(Activity mActivity, NativeAd nativeAd, NativeAdView adView) {
        // Only hasVideoContent on this controller is used, to choose between the MediaView and the
        // image view.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ImageView imageView = (ImageView) adView.findViewById(R.id.imageView_icon);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // With video the MediaView is registered and the icon is hidden with GONE; without it the
        // icon is registered and the MediaView is hidden with GONE, so the hidden one takes no
        // space.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {

            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);

            // get(0) on an empty list throws, which the catch below absorbs, leaving the icon
            // registered with whatever drawable the layout gave it.
            List<NativeAd.Image> images = nativeAd.getImages();

            try {
                imageView.setImageDrawable(images.get(0).getDrawable());
                Drawable drawable = images.get(0).getDrawable();
                // The request loads the same drawable through Glide into the icon, with the disk
                // cache policy set on the same line.
                Glide.with(mActivity).load(drawable).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageView);
            } catch (Exception e) {
                // a missing ad image is ignored
            }
        }

        // INVISIBLE, unlike the GONE used for the media swap, keeps the body's space in the
        // layout, so the banner's shape does not change when a field is missing.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // The call-to-action view follows the same rule; with a value present it is made VISIBLE
        // again and given the text.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // setNativeAd comes last, once every asset view has been registered on adView and filled.
        adView.setNativeAd(nativeAd);
    }
}
