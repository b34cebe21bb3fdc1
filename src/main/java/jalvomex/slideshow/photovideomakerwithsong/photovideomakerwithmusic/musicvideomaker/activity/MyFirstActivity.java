package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.EffectTypeMapper;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Home screen: start a photo story (two photos), a slideshow, or open My Studio. Each button may
 * show an interstitial first (see runAdGate).
 */
public class MyFirstActivity extends AppCompatActivity {
    public AdTimer adTimer;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_first);
        adTimer = new AdTimer(this);
        findViewById(R.id.photo_story_button).setOnClickListener(new PhotoSelectClickListener());
        findViewById(R.id.slideshow_button).setOnClickListener(new PhotoSelectNoFlagClickListener());
        findViewById(R.id.my_studio_button).setOnClickListener(new StudioClickListener());
    }

    @Override
    public final void onBackPressed() {
        finishAffinity();
    }

    /**
     * Counts the press. With clickableAds the second press loads an interstitial and the press
     * equal to clickCountLimit resets the count; otherwise an ad loads once adShowTime seconds have
     * passed since the last one. When no ad loads, go runs at once.
     */
    public final void runAdGate(Runnable go, Function<Dialog, InterstitialAdLoadCallback> counted,
                                Function<Dialog, InterstitialAdLoadCallback> timed) {
        AdCounter.clickCount++;
        int now = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        if (AdCounter.clickableAds) {
            if (AdCounter.clickCount == 2) {
                loadInterstitial(counted);
            } else {
                if (AdCounter.clickCount == AdCounter.clickCountLimit) {
                    AdCounter.clickCount = 0;
                }
                go.run();
            }
        } else if (now - adTimer.getLastAdTime() >= AdCounter.adShowTime) {
            loadInterstitial(timed);
        } else {
            go.run();
        }
    }

    /** Loads an interstitial behind a loading dialog that cannot be cancelled. */
    public final void loadInterstitial(Function<Dialog, InterstitialAdLoadCallback> listener) {
        AdCounter.prepareAds();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.ad_loading_dialog, null));
        dialog.setCancelable(false);
        dialog.show();
        InterstitialAd.load(this, AdCounter.interstitialAdId,
                EffectTypeMapper.buildAdRequest(0, dialog.getWindow()), listener.apply(dialog));
    }

    /**
     * Load listener of the gate: a loaded ad is shown (while the screen is started) and afterAd
     * takes over on its dismissal; a failed load goes on at once.
     */
    public abstract class AdLoadListener extends InterstitialAdLoadCallback {
        public final Dialog dialog;

        public AdLoadListener(Dialog dialog) {
            this.dialog = dialog;
        }

        public abstract void go();

        public abstract FullScreenContentCallback afterAd();

        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            super.onAdLoaded(ad);
            AdCounter.adLoadCount++;
            dialog.dismiss();
            interstitialAd = ad;
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                interstitialAd.show(MyFirstActivity.this);
            }
            interstitialAd.setFullScreenContentCallback(afterAd());
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            AdCounter.adLoadCount++;
            dialog.dismiss();
            go();
        }
    }

    /** Photo story: PhotoSelectionActivity with photoSelectionFlag true. */
    public final class PhotoSelectClickListener implements View.OnClickListener {
        public final MyFirstActivity activity = MyFirstActivity.this;

        @Override
        public final void onClick(View view) {
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            AdCounter.photoSelectionFlag = true;
            activity.startActivity(new Intent(activity, PhotoSelectionActivity.class));
        }

        public final class InterstitialLoadListener extends AdLoadListener {
            public final PhotoSelectClickListener owner = PhotoSelectClickListener.this;

            public InterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new FirstPhotoSelectAdCallback(this);
            }
        }

        public final class TimedInterstitialLoadListener extends AdLoadListener {
            public final PhotoSelectClickListener owner = PhotoSelectClickListener.this;

            public TimedInterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new FirstPhotoSelectTimedAdCallback(this);
            }
        }
    }

    /** Slideshow: PhotoSelectionActivity with photoSelectionFlag false. */
    public final class PhotoSelectNoFlagClickListener implements View.OnClickListener {
        public final MyFirstActivity activity = MyFirstActivity.this;

        @Override
        public final void onClick(View view) {
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            AdCounter.photoSelectionFlag = false;
            activity.startActivity(new Intent(activity, PhotoSelectionActivity.class));
        }

        public final class InterstitialLoadListener extends AdLoadListener {
            public final PhotoSelectNoFlagClickListener owner = PhotoSelectNoFlagClickListener.this;

            public InterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new FirstPhotoSelectNoFlagAdCallback(this);
            }
        }

        public final class TimedInterstitialLoadListener extends AdLoadListener {
            public final PhotoSelectNoFlagClickListener owner = PhotoSelectNoFlagClickListener.this;

            public TimedInterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new FirstPhotoSelectTimedNoFlagAdCallback(this);
            }
        }
    }

    /** My Studio; the home screen stays below it. */
    public final class StudioClickListener implements View.OnClickListener {
        public final MyFirstActivity activity = MyFirstActivity.this;

        @Override
        public final void onClick(View view) {
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            activity.startActivity(new Intent(activity, MyStudioActivity.class));
        }

        public final class InterstitialLoadListener extends AdLoadListener {
            public final StudioClickListener owner = StudioClickListener.this;

            public InterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new FirstStudioAdCallback(this);
            }
        }

        public final class TimedInterstitialLoadListener extends AdLoadListener {
            public final StudioClickListener owner = StudioClickListener.this;

            public TimedInterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new FirstStudioTimedAdCallback(this);
            }
        }
    }
}
