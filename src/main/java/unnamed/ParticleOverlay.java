package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.CustomView.CustomWebView;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * The particle layer above the slides. The preview plays the particle's local HTML page in the
 * web view; while saving (nativePlayback) the Lottie animation is stepped frame by frame in the
 * image view, since a web view can be neither stepped nor reliably drawn into a bitmap.
 */
public final class ParticleOverlay {
    public final Context context;
    public final CustomWebView webView;
    public final ImageView imageView;
    public final AnimationPlayer animationPlayer;
    public boolean enabled;
    public final boolean nativePlayback;
    public String assetFolder, jsonFile, htmlFile;
    public float durationSeconds;
    public int totalFrames;

    public ParticleOverlay(Activity activity, ViewGroup base, boolean threaded) {
        this.context = activity;
        this.nativePlayback = threaded;
        this.webView = base.findViewById(R.id.particle_web_view);
        this.imageView = base.findViewById(R.id.particle_image_view);
        this.animationPlayer = new AnimationPlayer();
        imageView.setImageDrawable(animationPlayer);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setTouchEnabled(false);
    }

    /** The length of the timeline in 1/60 s ticks. */
    public final void setTotalFrames(int ticks) {
        this.totalFrames = ticks;
    }

    /** Shows the animation at the given tick, looping over its duration. */
    public final void showFrame(int tick) {
        if (!enabled || durationSeconds <= 0.0f) return;
        animationPlayer.setProgress(((tick / 60.0f) % durationSeconds) / durationSeconds);
    }
}
