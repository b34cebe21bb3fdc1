/*
 * Plays the video whose path is in the static AdCounter.videoPath inside a square frame, loads a
 * native ad, and offers share buttons that hand the file to another app through a FileProvider
 * content URI. Back, from the button or the system key, pauses playback and then either finishes
 * at once or first loads an interstitial ad behind a non-cancelable loading dialog. Which of these
 * happens depends on static counters and settings in AdCounter that other screens share, and on
 * the time of the last ad read from AdTimer. The two nested load-callback classes carry the dialog
 * into the anonymous subclasses built in onBackPressed.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.EdgeToEdgeHelper;
import unnamed.EffectTypeMapper;
import unnamed.DebugLog;
import unnamed.NativeAdLoader;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.utils.universalvideoview.UniversalMediaController;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.utils.universalvideoview.UniversalVideoView;

/**
 * Full-screen video player Activity with share/back controls and an interstitial ad shown on back.
 */
public class PlayVideoActivity extends AppCompatActivity {
    /**
     * Ad index passed to EffectTypeMapper.buildAdRequest for both back-press ads.
     */
    public static final int defaultIndex = 0;

    public ImageView facebookShareButton;
    public ImageView instagramShareButton;
    public ImageView messengerShareButton;
    public ImageView moreButton;
    public ImageView backButton;
    public RelativeLayout rootLayout;
    public UniversalVideoView videoView;
    public InterstitialAd interstitialAd;

    public LinearLayout nativeAdContainer;

    /**
     * Created in onCreate; onBackPressed reads the last ad time from it, so it must exist before
     * back is handled.
     */
    public AdTimer adTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);

        EdgeToEdgeHelper.apply(this);

        nativeAdContainer = findViewById(R.id.nativead);

        adTimer = new AdTimer(this);
        facebookShareButton = findViewById(R.id.facebook_share_button);
        instagramShareButton = findViewById(R.id.instagram_share_button);
        messengerShareButton = findViewById(R.id.messenger_share_button);
        moreButton = findViewById(R.id.more_button);
        backButton = findViewById(R.id.Back);
        rootLayout = findViewById(R.id.root);
        videoView = findViewById(R.id.videoView);
        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // Width and height both take the screen width in pixels, which makes the root a square,
        // e.g. 1080 by 1080 on a screen 1080 pixels wide; this runs in onCreate, before the view
        // is first measured.
        params.width = width;
        params.height = width;
        UniversalMediaController mediaController = findViewById(R.id.media_controller);
        videoView.setMediaController(mediaController);
        mediaController.show();
        String videoPath = AdCounter.videoPath;
        // With no path set the view stays empty, and each share action returns early on the null
        // path.
        if (videoPath != null) {
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.start();
        }

        // nextInt(totalAdLoad + 1) yields 0 to totalAdLoad inclusive, e.g. 0 to 3 when totalAdLoad
        // is 3; a negative totalAdLoad makes the bound non-positive and nextInt throws
        // IllegalArgumentException.
        int template = new Random().nextInt(AdCounter.totalAdLoad + 1);

        DebugLog.log("----rndom-number-", template, "dddddd");

        NativeAdLoader.loadNativeAd(this, nativeAdContainer, template, AdCounter.newAdLoad);
        backButton.setOnClickListener(view -> onBackPressed());

        facebookShareButton.setOnClickListener(view -> shareToApp(this, "com.facebook.katana"));


        instagramShareButton.setOnClickListener(view -> shareToApp(this, "com.instagram.android"));


        // This button sends to the package com.whatsapp.
        messengerShareButton.setOnClickListener(view -> shareToApp(this, "com.whatsapp"));

        moreButton.setOnClickListener(view -> {
            if (AdCounter.videoPath == null) return;
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException; shareToApp uses the same string.
            Uri videoUri = FileProvider.getUriForFile(
                    this,
                    "jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.provider",
                    new File(AdCounter.videoPath)
            );
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            // Lets whichever app receives the intent read the content URI; without it the receiver
            // cannot open the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // createChooser shows the picker each time instead of going to a remembered default
            // app.
            this.startActivity(Intent.createChooser(shareIntent, "Share via..."));
        });
    }

    /**
     * Shares the current video straight to one app. getLaunchIntentForPackage returns non-null
     * only when that package is installed and has a launch entry, and setPackage then limits the
     * ACTION_SEND to that app; otherwise a short toast appears and nothing is sent. It returns
     * early when no video path is set.
     */
    public static void shareToApp(PlayVideoActivity videoPlayerActivity, String appPackageName) {
        if (AdCounter.videoPath == null) return;
        Uri videoUri = FileProvider.getUriForFile(
                videoPlayerActivity,
                "jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.provider",
                new File(AdCounter.videoPath)
        );
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Attempt to resolve the app
        if (videoPlayerActivity.getPackageManager().getLaunchIntentForPackage(appPackageName) != null) {
            shareIntent.setPackage(appPackageName);
            videoPlayerActivity.startActivity(shareIntent);
        } else {
            // Fallback: Show a toast if the app is not installed
            Toast.makeText(videoPlayerActivity, "App not found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Replaces the default back handling: finish() is called only on the paths below, so the
     * activity stays open while an interstitial loads. With clickable ads on, the shared click
     * count decides, e.g. with clickCountLimit 5 a count of 1, 3 or 4 finishes at once, 2 loads an
     * ad, and 5 finishes and resets the count to 0. Otherwise an ad loads only when at least
     * adShowTime seconds have passed since the last ad.
     */
    @Override
    public final void onBackPressed() {
        // Paused first so playback stops behind the loading dialog or the ad.
        videoView.pause();
        AdCounter.clickCount++;

        // Current epoch seconds. The difference from adTimer.getLastAdTime() gives whole
        // seconds elapsed.
        int startTimeInSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        // e.g. a last ad time of 1000 and a current time of 1045 give 45, which passes an
        // adShowTime of 30.
        int elapsedTimeInSeconds = startTimeInSeconds - adTimer.getLastAdTime();

        if (AdCounter.clickableAds) {
            if (AdCounter.clickCount == 2) {
                AdCounter.prepareAds();

                Dialog adDialog = new Dialog(PlayVideoActivity.this);
                View dialogContent = LayoutInflater.from(PlayVideoActivity.this).inflate(R.layout.ad_loading_dialog, null);
                adDialog.setContentView(dialogContent);
                // Non-cancelable so back cannot close the dialog while the ad loads; both load
                // callbacks dismiss it.
                adDialog.setCancelable(false);
                adDialog.show();

                AdRequest adRequest = EffectTypeMapper.buildAdRequest(defaultIndex, adDialog.getWindow());

                InterstitialAdLoadCallback adLoadCallback = new FinishInterstitialLoadListener(adDialog) {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // The load count rises on failure as well as on success.
                        AdCounter.adLoadCount++;
                        adDialog.dismiss();
                        // On failure the screen closes without an ad, as on the plain finish
                        // paths.
                        finish();
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        AdCounter.adLoadCount = (AdCounter.adLoadCount) + 1;
                        interstitialAd = ad;
                        adDialog.dismiss();
                        // The ad is shown only while the activity is at least STARTED; if the user
                        // has left meanwhile, the ad is kept in interstitialAd but not shown, and
                        // this callback does not finish the activity.
                        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            interstitialAd.show(PlayVideoActivity.this);
                        }
                        // The full-screen callback receives this load listener, whose activity
                        // field reaches the enclosing activity.
                        interstitialAd.setFullScreenContentCallback(new PlayVideoFinishAdCallback(this));
                    }
                };

                InterstitialAd.load(this, AdCounter.interstitialAdId, adRequest, adLoadCallback);

            } else if (AdCounter.clickCount == AdCounter.clickCountLimit) {
                // Only this branch resets the shared click count.
                AdCounter.clickCount = 0;
                finish();

            } else {
                finish();
            }
        } else if (elapsedTimeInSeconds >= AdCounter.adShowTime) {
            AdCounter.prepareAds();

            Dialog adDialog = new Dialog(PlayVideoActivity.this);
            View dialogContent = LayoutInflater.from(PlayVideoActivity.this).inflate(R.layout.ad_loading_dialog, null);
            adDialog.setContentView(dialogContent);
            adDialog.setCancelable(false);
            adDialog.show();

            AdRequest adRequest = EffectTypeMapper.buildAdRequest(defaultIndex, adDialog.getWindow());

            InterstitialAdLoadCallback adLoadCallback = new TimedFinishInterstitialLoadListener(adDialog) {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    AdCounter.adLoadCount++;
                    adDialog.dismiss();
                    finish();
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    super.onAdLoaded(ad);
                    AdCounter.adLoadCount = (AdCounter.adLoadCount) + 1;
                    interstitialAd = ad;
                    adDialog.dismiss();
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        interstitialAd.show(PlayVideoActivity.this);
                    }
                    interstitialAd.setFullScreenContentCallback(new PlayVideoFinishTimedAdCallback(this));

                }
            };

            InterstitialAd.load(this, AdCounter.interstitialAdId, adRequest, adLoadCallback);

        }

        else {

            // Neither rule calls for an ad now, so the screen closes right away.
            finish();


        }


    }




    /**
     * Load callback of the click-count ad on back; the ad's dismissal finishes the activity.
     */
    public class FinishInterstitialLoadListener extends InterstitialAdLoadCallback {
        /**
         * Holds the enclosing activity for code that receives the listener, such as the
         * full-screen callback built in onAdLoaded.
         */
        public final PlayVideoActivity activity = PlayVideoActivity.this;
        /**
         * The loading dialog shown by onBackPressed; the overriding callbacks dismiss it on
         * success and on failure.
         */
        public final Dialog adDialog;

        public FinishInterstitialLoadListener(Dialog adDialog) {
            this.adDialog = adDialog;
        }
    }

    /**
     * Load callback of the timed ad on back; the ad's dismissal stamps the time and finishes.
     */
    public class TimedFinishInterstitialLoadListener extends InterstitialAdLoadCallback {
        /**
         * Holds the enclosing activity for the full-screen callback built in the timed onAdLoaded.
         */
        public final PlayVideoActivity activity = PlayVideoActivity.this;
        public final Dialog adDialog;

        public TimedFinishInterstitialLoadListener(Dialog adDialog) {
            this.adDialog = adDialog;
        }
    }
}
