/*
 * Home screen whose three buttons each pass through runAdGate before opening the next screen.
 * Photo story and slideshow both open PhotoSelectionActivity and differ only in the value they
 * write to the static AdCounter.photoSelectionFlag first; My Studio opens MyStudioActivity. Every
 * click listener follows one pattern: onClick hands runAdGate its own go method plus two
 * AdLoadListener constructors, a counted one for when AdCounter.clickableAds is on and a timed one
 * for the time rule. A failed load calls the listener's go, which calls the owner's go. A loaded
 * ad gets the callback from afterAd, which is built with the listener and so can reach that go.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.google.android.gms.ads.FullScreenContentCallback;


import unnamed.AdCounter;
import unnamed.AdTimer;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Home screen: start a photo story (two photos), a slideshow, or open My Studio. Each button may
 * show an interstitial first (see runAdGate).
 */
public class MyFirstActivity extends AdGateActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_first);
        // Must be set before any click, because runAdGate reads adTimer.getLastAdTime() whenever
        // AdCounter.clickableAds is false, and a null timer there would throw.
        adTimer = new AdTimer(this);
        // Each listener is an inner class, so it reaches this activity through its activity field
        // and reaches runAdGate of AdGateActivity directly.
        findViewById(R.id.photo_story_button).setOnClickListener(new PhotoSelectClickListener());
        findViewById(R.id.slideshow_button).setOnClickListener(new PhotoSelectNoFlagClickListener());
        findViewById(R.id.my_studio_button).setOnClickListener(new StudioClickListener());
    }

    @Override
    public final void onBackPressed() {
        // finishAffinity closes this screen and every screen below it in the same task, so Back
        // from home leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }


    /** Photo story: PhotoSelectionActivity with photoSelectionFlag true. */
    public final class PhotoSelectClickListener implements View.OnClickListener {
        public final MyFirstActivity activity = MyFirstActivity.this;

        @Override
        public final void onClick(View view) {
            // runAdGate applies one of the two constructors to the loading dialog it builds, so
            // the new listener is bound to this click listener as its owner. For example, with
            // clickableAds on and clickCount reaching 2, InterstitialLoadListener::new is used; on
            // any other press go runs directly with no ad.
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            // The flag is static and is written before startActivity, so it already holds true
            // when PhotoSelectionActivity is created.
            AdCounter.photoSelectionFlag = true;
            activity.startActivity(new Intent(activity, PhotoSelectionActivity.class));
        }

        /**
         * Counted path, used when clickableAds is on. If the load fails, go is the fallback; if an
         * ad loads, afterAd's callback gets this listener so it can still reach owner.go.
         */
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

        /**
         * Timed path, used when clickableAds is off and at least adShowTime seconds have passed
         * since adTimer's last ad. It differs from the counted listener only in the ad callback it
         * returns.
         */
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
            // Written as false on purpose, because the field is static and an earlier photo story
            // in the same session would otherwise leave it true.
            AdCounter.photoSelectionFlag = false;
            activity.startActivity(new Intent(activity, PhotoSelectionActivity.class));
        }

        /**
         * Same role as the photo story's counted listener, but it leads to the slideshow.
         */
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
            // The home screen is not finished here, so when the studio finishes it returns to this
            // screen.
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
