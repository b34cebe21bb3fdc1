package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.EffectTypeMapper;
import unnamed.ReviewTaskListener;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Share screen after saving: plays, shares or restarts the saved video (AdCounter.videoPath) and
 * asks for an in-app review. Play and Restart may show an interstitial first (see runAdGate).
 */
public class SaveAndShareActivity extends AppCompatActivity {
    /** Number of times this screen was created. */
    public static int counter;

    public AdTimer adTimer;
    public InterstitialAd interstitialAd;
    /** Set before onCreate to use another review manager (e.g. a fake one in tests). */
    public ReviewManager reviewClient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        counter++;
        setContentView(R.layout.activity_save_and_share);
        adTimer = new AdTimer(this);

        ImageView thumbnail = findViewById(R.id.share_thumbnail);
        if (AdCounter.videoPath != null) {
            Glide.with(this).load(new File(AdCounter.videoPath)).into(thumbnail);
        }
        findViewById(R.id.share_play_button).setOnClickListener(new PlayClickListener());
        findViewById(R.id.share_restart_button).setOnClickListener(new RestartClickListener());
        findViewById(R.id.share_share_button).setOnClickListener(view -> shareVideo());

        if (reviewClient == null) {
            reviewClient = ReviewManagerFactory.create(this);
        }
        reviewClient.requestReviewFlow().addOnCompleteListener(new ReviewTaskListener(this));
    }

    /** Offers the saved video to any app that accepts a video. */
    public final void shareVideo() {
        if (AdCounter.videoPath == null) return;
        Uri videoUri = FileProvider.getUriForFile(this,
                "jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.provider",
                new File(AdCounter.videoPath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share via..."));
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
                interstitialAd.show(SaveAndShareActivity.this);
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

    /** Play: PlayVideoActivity; this screen stays below it. */
    public final class PlayClickListener implements View.OnClickListener {
        public final SaveAndShareActivity activity = SaveAndShareActivity.this;

        @Override
        public final void onClick(View view) {
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            activity.startActivity(new Intent(activity, PlayVideoActivity.class));
        }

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
