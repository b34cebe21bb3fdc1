/*
 * Renders a slideshow video into a file in the directory given by the file_dir extra, while
 * showing a progress bar and a banner or native ad. onCreate reads the slides, particle, frame,
 * music, motion and speed settings from the intent, configures a SlideshowRenderer over the
 * inflated video_maker_layout, then starts the encoder and playback. A SaveProgressListener set on
 * the renderer receives progress and failure. showResultAd marks that a new item exists, resets
 * the shared watermark state and loads an interstitial behind a loading dialog; back is blocked
 * during processing.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.bytedeco.ffmpeg.global.avcodec;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.BannerAdLoader;
import unnamed.DisplayUtils;
import unnamed.EdgeToEdgeHelper;
import unnamed.EffectTypeMapper;
import unnamed.FileUtils;
import unnamed.FrameConverter;
import unnamed.LoadingAdCallback;
import unnamed.DebugLog;
import unnamed.FullNativeAdLoader;
import unnamed.SaveProgressListener;
import unnamed.PurchaseStore;
import unnamed.Slide;
import unnamed.SlideshowRenderer;
import unnamed.VideoEncoder;
import unnamed.ViewLayoutHelper;
import unnamed.WatermarkFlipper;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

@SuppressLint("NewApi")
public class VideoSaveActivity extends AppCompatActivity {

    /**
     * The activity itself, set in onCreate and used where an explicit Context is needed.
     */
    public VideoSaveActivity context;

    // Layout-related
    public LayoutInflater layoutInflater;
    public ViewGroup layoutHolder;
    public ViewGroup videoLayout;

    // Video processing
    public WatermarkFlipper processor;
    public SlideshowRenderer videoRenderer;

    // UI components
    public ProgressBar progressBar;
    public TextView progressText;

    // Data and state
    public PurchaseStore prefs;
    /**
     * Static, so the path of the temporary render output is readable without this instance.
     */
    public static String tempVideoPath;

    /**
     * Final output path (Particle_Video.mp4 in fileDir); the renderer writes to tempVideoPath.
     */
    public String outputFile;
    public int particleType, frameType, frameSubType, musicType, musicSubType;
    public float speed;
    public boolean motion;
    public List<Slide> animations;

    // ad
    public AdTimer adTimer;
    public InterstitialAd interstitialAd;
    public LinearLayout nativeAdLayout;

    // misc
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    public String fileDir;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_processing_dialog);
        SplashActivity.applyWindowStyle(this);

        EdgeToEdgeHelper.apply(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // The ColorDrawable set two lines later replaces this resource background, since the last
        // call wins.
        getWindow().setBackgroundDrawableResource(R.drawable.video_processing_dialog_bg);
        int backgroundColor = Color.parseColor("#f5f2d5");
        getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));

        context = VideoSaveActivity.this;
        layoutInflater = LayoutInflater.from(this);
        prefs = new PurchaseStore(this);

        new Point();
        DisplayUtils.applyDisplayFlags(this);
        DisplayUtils.applyNavigationFlags(this);

        // Add the video_maker_layout to layoutHolder
        layoutHolder = findViewById(R.id.video_maker_layout_holder);
        layoutHolder.addView(layoutInflater.inflate(R.layout.video_maker_layout, null));
        videoLayout = layoutHolder.findViewById(R.id.video_maker_layout);
        ViewLayoutHelper.fitLayout(videoLayout, 640.0F, 640.0F);

        progressBar = findViewById(R.id.video_saving_progress_bar);
        TextView messageText = findViewById(R.id.video_processing_dialog_message);
        progressText = findViewById(R.id.progress_text);


        adTimer = new AdTimer(this);
        nativeAdLayout = findViewById(R.id.nativead);
        if (AdCounter.bigBannerShow) {

            BannerAdLoader.loadBanner(this,nativeAdLayout);

        } else {

            // Same range as in PlayVideoActivity: 0 to totalAdLoad inclusive; a negative
            // totalAdLoad makes nextInt throw.
            int template = new Random().nextInt(AdCounter.totalAdLoad + 1);

            DebugLog.debug("----rndom-number-", template, "dddddd");
            FullNativeAdLoader.loadNativeAd(this, nativeAdLayout, template, AdCounter.newAdLoad);
        }
        // Cycles a stored index through 0 to 21: a stored 21 becomes 22 and wraps to 0, and the
        // first run stores 1.
        int renderingMessageIndex = prefs.preferences.getInt("video_rendering_message_index", 0);
        renderingMessageIndex++;
        if (renderingMessageIndex == 22) {
            renderingMessageIndex = 0;
        }
        prefs.putInt("video_rendering_message_index", renderingMessageIndex);
        Intent intent = getIntent();
        try {
            // Unchecked cast; if reading fails, animations stays null and is still passed to
            // setSlides.
            animations = (List<Slide>) intent.getSerializableExtra("animations_list");
        } catch (Exception e) {
        }
        particleType = intent.getIntExtra("particle_type", 0);
        intent.getIntExtra("particle_sub_type", 0);
        frameType = intent.getIntExtra("frame_type", 0);
        frameSubType = intent.getIntExtra("frame_sub_type", 0);
        musicType = intent.getIntExtra("music_type", 0);
        musicSubType = intent.getIntExtra("music_sub_type", 0);

        Log.e("videomakerrrr", "-type process--" + musicType);
        Log.e("videomakerrrr", "-subtype process--" + musicSubType);

        motion = intent.getBooleanExtra("motion", true);
        speed = intent.getFloatExtra("speed", 1.0F);

        fileDir = intent.getStringExtra("file_dir");
        Log.e("videoprocesss", "---" + fileDir);

        // With a null fileDir, File(String, String) resolves the name against no parent, giving a
        // relative path.
        File outputVideo = new File(fileDir, "Particle_Video.mp4");
        outputFile = outputVideo.getAbsolutePath();

        File tempVideo = new File(fileDir, "temp_video.mp4");
        tempVideoPath = tempVideo.getAbsolutePath();
        try {
            videoRenderer = new SlideshowRenderer(
                    this, videoLayout, PhotoSelectionActivity.selectedBitmaps, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before prepare() and startPlayback(), so a failure while starting the encoder below
        // can reach it.
        videoRenderer.listener = new SaveProgressListener(this);
        processor = new WatermarkFlipper(
                this, videoLayout, true);

        videoRenderer.setSlides(animations);
        videoRenderer.setParticleEffect(particleType);

        videoRenderer.frameLayer.buildLayers(frameType, frameSubType);
        videoRenderer.ready = motion;
        videoRenderer.setSpeed(speed);

        videoRenderer.setMusic(musicType);

        // Prepare the renderer output; in video mode the encoder is started here
        videoRenderer.prepare();
        // outputPath is set after prepare(); the encoder below also receives tempVideoPath
        // directly.
        videoRenderer.outputPath = tempVideoPath;
        // The encoder is created only when the renderer has slides; without slides, playback
        // starts with no encoder.
        if (videoRenderer.hasSlides()) {
            try {
                videoRenderer.encoder = videoRenderer.createEncoder(tempVideoPath);
                videoRenderer.frameConverter = new FrameConverter();
                VideoEncoder encoder = videoRenderer.encoder;
                // encoder start is serialized on the avcodec class
                synchronized (avcodec.class) {
                    encoder.start();
                }
            } catch (Exception e) {
                // On failure the renderer is flagged and the listener is told, while startPlayback
                // below still runs.
                videoRenderer.failed = true;
                SlideshowRenderer.ProgressListener listener = videoRenderer.listener;
                if (listener != null) {
                    listener.onProcessingFailed();
                }
            }
        }
        videoRenderer.startPlayback();

        // initialized is static and shared, so the flip animation starts only while it is false;
        // showResultAd sets it back to false for the next save.
        if (!WatermarkFlipper.initialized) processor.animateFlip();

    }

    /**
     * Runs after a save: sets new_item_created in AppPreferences, with commit() writing
     * synchronously before the ad load starts. It then reloads the shared watermark bitmap and
     * shows a non-cancelable loading dialog while an interstitial with interstitial2Id loads;
     * LoadingAdCallback receives the activity and the dialog.
     */
    public final void showResultAd() {

        SharedPreferences sharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("new_item_created", true);
        editor.commit();
        WatermarkFlipper.initialized = false;
        // inJustDecodeBounds must be false, or decodeResource returns null instead of a bitmap.
        decodeOptions.inJustDecodeBounds = false;
        WatermarkFlipper.watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark, decodeOptions);
        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        adTimer.getLastAdTime();


        Dialog adDialog = new Dialog(VideoSaveActivity.this);
        View dialogContent = LayoutInflater.from(VideoSaveActivity.this).inflate(R.layout.ad_loading_dialog, null);
        adDialog.setContentView(dialogContent);
        adDialog.setCancelable(false);
        adDialog.show();

        AdRequest adRequest = EffectTypeMapper.buildAdRequest(0, adDialog.getWindow());

        LoadingAdCallback adLoadCallback = new LoadingAdCallback(this,adDialog);

        InterstitialAd.load(this, AdCounter.interstitial2Id, adRequest, adLoadCallback);


    }



    /**
     * Does not call super, so back never closes the screen during processing; it only shows a
     * toast.
     */
    @Override
    public final void onBackPressed() {
        Toast.makeText(context, "Please Wait While Video Is Processing", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
