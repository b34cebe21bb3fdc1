/*
 * Share screen built around the static AdCounter.videoPath. onCreate loads the thumbnail with
 * Glide when that path is set, wires the play, restart and share buttons, and starts an in-app
 * review request. Share turns the path into a content URI through FileProvider and sends it
 * through an ACTION_SEND chooser. Play and restart go through runAdGate, each with its own go
 * action and pair of load listeners. reviewClient may be assigned before onCreate; otherwise a
 * ReviewManager is created there, and the request's completion is passed to ReviewTaskListener.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.ReviewTaskListener;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Share screen after saving: plays, shares or restarts the saved video (AdCounter.videoPath) and
 * asks for an in-app review. Play and Restart may show an interstitial first (see runAdGate).
 */
public class SaveAndShareActivity extends AdGateActivity {
    /** Set before onCreate to use another review manager (e.g. a fake one in tests). */
    public ReviewManager reviewClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);
        // Set in onCreate, before any button can be pressed, because runAdGate reads adTimer
        // whenever clickableAds is off.
        adTimer = new AdTimer(this);

        ImageView thumbnail = findViewById(R.id.share_thumbnail);
        // With no videoPath the thumbnail keeps its layout content, and shareVideo returns without
        // doing anything.
        if (AdCounter.videoPath != null) {
            Glide.with(this).load(new File(AdCounter.videoPath)).into(thumbnail);
        }
        findViewById(R.id.share_play_button).setOnClickListener(new PlayClickListener());
        findViewById(R.id.share_restart_button).setOnClickListener(new RestartClickListener());
        findViewById(R.id.share_share_button).setOnClickListener(view -> shareVideo());

        // A ReviewManager is created only when none was assigned, so one set beforehand is kept.
        if (reviewClient == null) {
            reviewClient = ReviewManagerFactory.create(this);
        }
        // requestReviewFlow returns a Play task whose result arrives later, on ReviewTaskListener,
        // which is given this activity.
        reviewClient.requestReviewFlow().addOnCompleteListener(new ReviewTaskListener(this));
    }

    /** Offers the saved video to any app that accepts a video. */
    public final void shareVideo() {
        // Without a path there is nothing to share, and new File(null) would throw a
        // NullPointerException.
        if (AdCounter.videoPath == null) return;
        // The authority must match a provider declared for the app, and the file must lie under
        // one of that provider's configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri videoUri = FileProvider.getUriForFile(this,
                "jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.provider",
                new File(AdCounter.videoPath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        // Without this flag, the app that receives the intent could not read the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the app picker every time instead of sending to a default app.
        startActivity(Intent.createChooser(shareIntent, "Share via..."));
    }


    /** Play: PlayVideoActivity; this screen stays below it. */
    public final class PlayClickListener implements View.OnClickListener {
        public final SaveAndShareActivity activity = SaveAndShareActivity.this;

        @Override
        public final void onClick(View view) {
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            // This screen is not finished, so Back from playback returns here.
            activity.startActivity(new Intent(activity, PlayVideoActivity.class));
        }

        /**
         * Counted path for Play; on a failed load, owner.go opens playback at once.
         */
        public final class InterstitialLoadListener extends AdLoadListener {
            public final PlayClickListener owner = PlayClickListener.this;

            public InterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new SaveShareToPlayAdCallback(this);
            }
        }

        /**
         * Timed path for Play; it differs from the counted listener only in its ad callback.
         */
        public final class TimedInterstitialLoadListener extends AdLoadListener {
            public final PlayClickListener owner = PlayClickListener.this;

            public TimedInterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new SaveShareToPlayTimedAdCallback(this);
            }
        }
    }

    /** Restart: a fresh share screen replaces this one. */
    public final class RestartClickListener implements View.OnClickListener {
        public final SaveAndShareActivity activity = SaveAndShareActivity.this;

        @Override
        public final void onClick(View view) {
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            // Starting a new instance and finishing this one runs onCreate again, so the thumbnail
            // reloads from the current videoPath and a new review request is made.
            activity.startActivity(new Intent(activity, SaveAndShareActivity.class));
            activity.finish();
        }

        public final class InterstitialLoadListener extends AdLoadListener {
            public final RestartClickListener owner = RestartClickListener.this;

            public InterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new SaveShareRestartAdCallback(this);
            }
        }

        /**
         * Timed path for Restart; on a failed load, owner.go replaces the screen at once.
         */
        public final class TimedInterstitialLoadListener extends AdLoadListener {
            public final RestartClickListener owner = RestartClickListener.this;

            public TimedInterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new SaveShareRestartTimedAdCallback(this);
            }
        }
    }
}
