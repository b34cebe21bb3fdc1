/*
 * Drives a photo slideshow drawn from bitmaps inside a parent view, either as a live preview or as
 * a frame-by-frame video export. buildTimeline or setSpeed turn the slide list into still and
 * transition lengths for each slide, counted in 60 fps ticks. setSlides builds the transition
 * objects. renderFrame sets up each slide's transition and pan/zoom and runs one ValueAnimator
 * segment. In threaded mode a PlaybackLoop steps that animator, FrameCapture records each frame
 * into the encoder from createEncoder, and encodeFrame adds music frames shaped by
 * prepareAudioFilter. setMusic and setParticleEffect configure the music track and particle
 * overlay that the timeline reads.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.bytedeco.ffmpeg.avcodec.AVCodecContext;
import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avfilter;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.FrameFilter;
import org.bytedeco.javacv.FrameGrabber;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.CustomView.CustomWebView;

public final class SlideshowRenderer {
    public final Activity activity;
    public final Activity hostActivity;
    public final ViewGroup rootView;
    public Bitmap[] bitmaps;
    public int imageCount;
    public ValueAnimator animator;
    /**
     * Tick count of the segment the animator is running. PlaybackLoop stops after capturing frames
     * 0 through this value, so 150 yields 151 captures.
     */
    public int expectedFrames;

    public final SlideLayout slideLayout;
    public MusicTrack music;
    public ParticleOverlay particleOverlay;
    public FrameArtLoader frameLayer;
    /**
     * Tick and second lengths of the current slide's still and transition segments, copied from
     * slideTicks and slideDurations in renderFrame.
     */
    public int stillTicks, transitionTicks;
    public float stillSeconds, transitionSeconds;
    public List<Slide> slides;
    public SlideTransitions transitions;
    public int videoWidth;
    public int videoHeight;
    public String outputPath;
    public ProgressListener listener;
    public VideoEncoder encoder;
    public FrameConverter frameConverter;
    /**
     * Timeline length in seconds from buildTimeline; createEncoder splits it into music clips.
     */
    public float totalSeconds;
    /**
     * Tick total from setSpeed, used as the denominator of the export progress percentage.
     */
    public int totalTicks;
    /**
     * Frames captured in the current segment; renderFrame resets it and FrameCapture increments
     * it.
     */
    public int elapsedFrames;
    /**
     * Frames captured across the whole export, used for progress; resetState clears it.
     */
    public int framesDone;
    /**
     * Count of zero-timestamp audio frames in the current clip, and the largest gap seen between
     * audio grabs. encodeFrame subtracts their product from the clip's end time.
     */
    public float stallCount;
    public float maxFrameSeconds;
    public AudioFilter audioFilter;
    /**
     * Music clip lengths in seconds that together cover the video. clipIndex selects the clip
     * prepareAudioFilter has set up.
     */
    public ArrayList<Float> clipDurations;
    public float clipDuration;
    public int clipIndex;
    /**
     * Index into bitmaps of the slide being shown; renderFrame advances it once per slide.
     */
    public int slideCursor;
    public MediaInput mediaInput;
    public boolean threaded = false;
    public ViewState viewState;
    public boolean ending = false;
    public boolean started = false;
    public float speed = 1f;
    /**
     * Per-slide lengths in ticks and in seconds (x still, y transition), filled in slide order by
     * buildTimeline or setSpeed.
     */
    public final ArrayList<Point> slideTicks;
    public final ArrayList<PointF> slideDurations;
    /**
     * Sum of all slide ticks plus 2 per image, from buildTimeline.
     */
    public int timelineLength;
    /**
     * renderFrame sets up a new slide only while this is 0.
     */
    public int phase;
    public boolean failed = false;
    /**
     * Handshake with PlaybackLoop: true means the last frame is finished and the next one may be
     * scheduled.
     */
    public boolean frameReady = true;
    public boolean ready;
    /**
     * FinishTask clears this while it ends the animator.
     */
    public boolean running = true;
    /**
     * Chooses which segment renderFrame times: the transition when set, the still image otherwise.
     */
    public boolean inTransition = false;
    public int slideIndex = 0;

    /**
     * Stores the views and bitmaps, then creates the helper objects through initViews. threaded
     * chooses export stepping over real-time animation.
     */
    public SlideshowRenderer(Activity activity, ViewGroup activity_parent, Bitmap[] bitmaps, boolean threaded) {
        this.failed = false;
        this.frameReady = true;
        this.ready = true;
        this.phase = 0;
        this.slideCursor = 0;
        this.framesDone = 0;
        this.clipIndex = 0;
        this.mediaInput = null;
        this.audioFilter = null;
        this.speed = 1.0f;
        this.ending = false;
        this.started = false;
        this.threaded = false;
        this.activity = activity;
        this.hostActivity = activity;
        this.rootView = activity_parent;
        this.bitmaps = bitmaps;
        this.threaded = threaded;
        this.slideLayout = new SlideLayout();
        // A null bitmaps array throws here. The exception is printed and imageCount stays 0, so
        // hasSlides then depends only on the particle overlay.
        try {
            this.imageCount = bitmaps.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.slides = new ArrayList<>();
        this.slideDurations = new ArrayList<>();
        this.slideTicks = new ArrayList<>();
        // Must run last, because it reads activity, hostActivity and threaded, which are set
        // above.
        initViews(activity_parent);
    }

    /**
     * Builds an encoder for outputFile at 60 fps, so one captured frame equals one timeline tick.
     * Audio settings are added only when music is enabled, has a uri and a clip length, and
     * nothing has failed. Any exception in that part is logged, and the encoder is returned with
     * video settings only.
     */
    public final VideoEncoder createEncoder(String outputFile) {
        VideoEncoder videoEncoder = new VideoEncoder(outputFile);
        videoEncoder.setVideoCodec(avcodec.AV_CODEC_ID_H264);
        videoEncoder.setFrameRate(60.0d);
        videoEncoder.setVideoOption("crf", "14");
        videoEncoder.setVideoOption("preset", "fast");
        videoEncoder.setVideoOption("tune", "stillimage");
        videoEncoder.setFormat("mp4");
        videoEncoder.setVideoQuality(avutil.INFINITY);
        videoEncoder.setPixelFormat(avutil.AV_PIX_FMT_YUV420P);
        videoEncoder.setImageWidth(this.videoWidth);
        videoEncoder.setImageHeight(this.videoHeight);
        try {
            Log.e("passs away", "one");
            if (this.music.enabled && this.music.uri != null && !this.failed && this.music.clipSeconds > 0.0f) {
                // Opens the static MusicTrack.selectedUri, which setMusic(1) also copies into
                // music.uri.
                this.mediaInput = new MediaInput(this.hostActivity.getContentResolver().openInputStream(MusicTrack.selectedUri));
                // start runs while holding the lock on avcodec.class, so it never overlaps other
                // code synchronized on that class.
                synchronized (avcodec.class) {
                    this.mediaInput.start();
                }
                float valueOf = this.totalSeconds;
                float clipLength = this.music.clipSeconds;
                // Whole clips first, then the remainder. A 25 s video with 10 s clips gives 2 full
                // clips and 5 s left, so the list becomes [10, 10, 5].
                int intValue = (int) (valueOf / clipLength);
                float floatValue = valueOf - (intValue * clipLength);
                this.clipDurations.clear();
                for (int i = 1; i <= intValue; i++) {
                    this.clipDurations.add(this.music.clipSeconds);
                }
                // No zero-length tail is added: a 30 s video with 10 s clips gives exactly [10,
                // 10, 10].
                if (floatValue > 0.0f) {
                    this.clipDurations.add(floatValue);
                }
                this.clipIndex = 0;
                // clipIndex is 0 here, so the first clip's fade filter is built before recording
                // starts.
                prepareAudioFilter();
                Log.e("passs away", "one1");
                videoEncoder.setAudioChannels(this.mediaInput.getAudioChannels());
                // The source's bit rate is reused.
                videoEncoder.setAudioBitrate(this.mediaInput.getAudioBitrate());
                videoEncoder.setAudioQuality(avutil.INFINITY);
            }
        } catch (Exception e) {
            // Any failure, including a null clipDurations when prepare did not run, leaves the
            // encoder with video settings only.
            Log.e("passs away", e.getMessage());
        }
        return videoEncoder;
    }

    /**
     * Readies the timeline (totalSeconds, music.clipSeconds) and an empty clip list, which
     * createEncoder needs before the encoder starts.
     */
    public final void prepare() {
        // createEncoder clears and refills this list, so it has to exist before that call.
        this.clipDurations = new ArrayList<>();
        this.clipIndex = 0;
        buildTimeline();
    }

    /**
     * Does nothing while already started. buildTimeline must run first: resetState and renderFrame
     * read slideDurations and slideTicks, and the music player setup reads clipSeconds.
     */
    public final void startPlayback() {
        if (!this.started) {
            // Rebuilt on each start so slide lengths and the music clip follow the current slides,
            // speed and music.
            buildTimeline();
            resetState();
            // Starts the first slide's segment; in threaded mode this also starts a PlaybackLoop.
            renderFrame();
            MusicTrack musicTrack = this.music;
            if (musicTrack.enabled) {
                MusicPlayer musicPlayer = musicTrack.player;
                if (musicPlayer != null) {
                    Uri uri = musicTrack.uri;
                    Context context = musicTrack.context;
                    // With music on but no uri, only a toast is shown and the slides play
                    // silently.
                    if (uri == null) {
                        Toast.makeText(context, "Select Music First", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            musicPlayer.startMs = 0;
                            musicPlayer.endMs = 0;
                            musicPlayer.fadeMs = 0;
                            MediaPlayer mediaPlayer = MediaPlayer.create(musicPlayer.context, uri);
                            musicPlayer.mediaPlayer = mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.setLooping(musicPlayer.looping);
                            }
                            if (musicPlayer.mediaPlayer != null) {
                                musicPlayer.mediaPlayer.setVolume(1.0f, 1.0f);
                            }
                            // When create returned null this call throws. The catch below then
                            // shows the retry toast and playback does not start.
                            int duration = musicPlayer.mediaPlayer.getDuration();
                            musicPlayer.startMs = 0;
                            musicPlayer.endMs = duration;
                            musicPlayer.fadeMs = 0;
                            Log.e("musicuriii", "111---" + musicTrack.uri);
                            musicPlayer.startMs = (int) 0.0f;
                            // The player plays one clip: a 9.67 s clip gives endMs of about 9670,
                            // and a 1 s fade gives fadeMs 1000.
                            musicPlayer.endMs = (int) (musicTrack.clipSeconds * 1000.0f);
                            musicPlayer.fadeMs = (int) (musicTrack.fadeSeconds * 1000.0f);
                            musicPlayer.looping = true;
                            if (musicPlayer.mediaPlayer != null) {
                                musicPlayer.mediaPlayer.setLooping(true);
                            }
                            if (musicPlayer.mediaPlayer != null) {
                                musicPlayer.mediaPlayer.seekTo(musicPlayer.startMs);
                                musicPlayer.mediaPlayer.start();
                                // Any earlier ticker is stopped and detached before a new one
                                // starts, so only one ticker follows the player.
                                if (musicPlayer.ticker != null) {
                                    musicPlayer.ticker.stopped = true;
                                    musicPlayer.ticker.player = null;
                                }
                                musicPlayer.ticker = musicPlayer.new MusicProgressTicker(musicPlayer.mediaPlayer);
                                musicPlayer.ticker.start();
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, "Something Wrong Please Try Again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // Resumes the particle web view that stopAnimation pauses. Setting started then makes
            // repeat calls do nothing.
            this.particleOverlay.webView.onResume();
            this.started = true;
        }
    }

    /**
     * Rewinds the slide, transition and frame counters to the start and clears the view's
     * pan/zoom. renderFrame takes the view's current scale and position as the next zoom's
     * starting point, so without this reset the first slide would start zoomed.
     */
    public final void resetState() {
        this.framesDone = 0;
        this.inTransition = false;
        this.slideIndex = 0;
        this.phase = 0;
        this.slideCursor = 0;
        this.frameReady = true;
        this.transitions.nextIndex = 0;
        View view = this.viewState.view;
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setX(0.0f);
        view.setY(0.0f);
    }

    public final void stopAnimation() {
        if (!this.started) return;
        // ValueAnimator.end() runs its end callbacks before returning, so those callbacks see
        // ending as true only during this stop.
        this.ending = true;
        if (this.animator != null) this.animator.end();
        this.ending = false;
        MusicPlayer musicPlayer = this.music.player;
        if (musicPlayer != null) {
            // The ticker is stopped and detached before the player is released.
            if (musicPlayer.ticker != null) {
                musicPlayer.ticker.stopped = true;
                musicPlayer.ticker.player = null;
                musicPlayer.ticker = null;
            }
            if (musicPlayer.mediaPlayer != null) {
                // The player is stopped, reset and released, then set to null so that
                // startPlayback creates a new MediaPlayer next time.
                musicPlayer.mediaPlayer.stop();
                musicPlayer.mediaPlayer.reset();
                musicPlayer.mediaPlayer.release();
                musicPlayer.mediaPlayer = null;
            }
        }
        // Pauses the particle overlay's web view; startPlayback resumes it.
        this.particleOverlay.webView.onPause();
        this.started = false;
    }

    /**
     * True with two or more images; with one or no image, true only when the particle overlay is
     * enabled. When false, FrameCapture skips drawing and encoding but still counts progress.
     */
    public final boolean hasSlides() {
        return this.imageCount > 1 || (this.imageCount < 2 && this.particleOverlay.enabled);
    }

    /**
     * Sets up one animator segment. With phase 0 it first loads the next slide: its durations, the
     * next transition effect and the pan/zoom target. It then times the segment and either starts
     * the animator (preview) or hands it to a new PlaybackLoop thread (export).
     */
    public final void renderFrame() {
        if (phase == 0) {
            int current = this.slideCursor;
            int next = current + 1;
            int count = this.imageCount;
            // The next bitmap wraps around: with 5 images, cursor 4 pairs bitmap 4 with bitmap 0.
            int nextBitmapIndex = next == count ? 0 : next;
            this.slideCursor = next;
            // Durations are indexed by slideIndex, while bitmaps are indexed by slideCursor.
            this.stillSeconds = this.slideDurations.get(this.slideIndex).x;
            this.transitionSeconds = this.slideDurations.get(this.slideIndex).y;
            this.stillTicks = this.slideTicks.get(this.slideIndex).x;
            this.transitionTicks = this.slideTicks.get(this.slideIndex).y;
            SlideTransitions transitions = this.transitions;
            Bitmap currentBitmap = this.bitmaps[current];
            Bitmap nextBitmap = this.bitmaps[nextBitmapIndex];
            ArrayList effects = transitions.effects;
            transitions.current = (TransitionEffect) effects.get(transitions.nextIndex);
            // Effects are used in rotation: with 3 effects the order is 0, 1, 2, 0 and so on.
            if (++transitions.nextIndex == effects.size()) {
                transitions.nextIndex = 0;
            }
            try {
                // A failure in prepare is only printed, and the slide still runs with that effect.
                transitions.current.prepare(currentBitmap, nextBitmap, current, this.imageCount, this.stillSeconds, this.transitionSeconds);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pan/zoom setup
            ViewState viewState = this.viewState;
            float slideSeconds = this.transitionSeconds + this.stillSeconds;
            View view = viewState.view;
            // The view's current transform is the zoom's starting point, which is why resetState
            // restores the identity transform before the first slide.
            viewState.startScaleX = view.getScaleX();
            viewState.startScaleY = view.getScaleY();
            viewState.startX = view.getX();
            viewState.startY = view.getY();
            float scale = 1.0f;
            // The zoom grows with slide length: a 2.5 s still plus a 1 s transition is 3.5 s,
            // which gives 1.0875.
            float zoom = slideSeconds * 0.025f + 1.0f;
            float pivotX = viewState.width / 2;
            float pivotY = viewState.height / 2;
            // The 1-based slide number, compared against imageCount (count).
            int position = this.slideIndex + 1;
            // No zoom on the last slide, nor on every fourth slide before the second to last
            if (position != count && (position % 4 != 0 || position >= count - 1)) {
                // With 9 images, slides 4 and 9 stay at 1.0, while slide 8 zooms because it is
                // second to last.
                scale = zoom;
            }
            viewState.transform = new ScaleTransform(pivotX, pivotY, scale, scale);
            // progress and elapsed restart so the pan/zoom runs from its beginning for this slide.
            viewState.progress = 0.0f;
            viewState.elapsed = 0.0f;
        } // if (phase == 0)

        animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes ValueAnimator linear, so the animated fraction equals the
        // play-time fraction that FrameUpdater sets.
        animator.setInterpolator(null);
        // Listeners are attached to a fresh animator for each segment; the previous animator is
        // replaced in the field.
        animator.addUpdateListener(new FrameUpdateListener(this));
        animator.addListener(new AnimatorEndListener(this));
        long duration;
        // The segment length comes from stillSeconds, or from transitionSeconds when inTransition is
        // set. expectedFrames is that segment's tick count, so 2.5 s gives 150.
        if (!(inTransition)) {
            duration = (long) (stillSeconds * 1000.0);
            expectedFrames = stillTicks;
        } else {
            duration = (long) (transitionSeconds * 1000.0);
            expectedFrames = transitionTicks;
        }
        animator.setDuration(duration);
        // Preview mode plays the segment in real time.
        if (!threaded) {
            this.animator.start();
            return;
        }
        // capture frames on Runnable thread
        this.elapsedFrames = 0;
        new Thread(new PlaybackLoop(this, duration)).start();
    }


    /**
     * Adds at most one audio frame per captured video frame. When the clip's time is used up or
     * the source returns no frame, it moves to the next clip. Zero-timestamp frames are counted
     * and dropped. Other frames pass through the fade filter, if there is one, and into the
     * encoder.
     */
    public final void encodeFrame() {
        // Without a music input the export is video only.
        if (mediaInput == null) return;
        try {
            Log.e("iop", "run:2 ");
            // Timestamps are in microseconds; this one is kept to measure how far this grab
            // advanced.
            long mediaStarted = mediaInput.getTimestamp();

            Log.e("iop", "run:2 " + mediaStarted);
            Frame frame = this.mediaInput.grabFrame(true, true);

            // Cutoff example: a 10 s clip with maxFrameSeconds 0.023 and 2 stalls ends once the
            // timestamp passes 9.954 s.
            if (((float) (mediaInput.getTimestamp() / 1e6) > (this.clipDuration - (this.maxFrameSeconds * this.stallCount)))
                    || frame == null) {
                // After the last clip no filter is rebuilt and clipIndex keeps growing, so every
                // later call lands here again and records no more audio.
                if (++this.clipIndex < clipDurations.size()) prepareAudioFilter();
            } else {
                if ((float) (mediaInput.getTimestamp() / 1e6) == 0.0f) {
                    // Such a frame is not recorded.
                    this.stallCount++;
                } else {
                    if (this.audioFilter != null) {
                        // The source frame's sample rate, channel count and timestamp are saved
                        // and copied onto the filter's output.
                        int sampleRate = frame.sampleRate;
                        int audioChannels = frame.audioChannels;
                        long ts = frame.timestamp;
                        try {
                            this.audioFilter.push(frame);
                            frame = this.audioFilter.pull();
                        } catch (Exception e) {
                        }
                        frame.sampleRate = sampleRate;
                        frame.audioChannels = audioChannels;
                        frame.timestamp = ts;
                    }
                    if (this.encoder != null) {
                        // Seconds this grab advanced; the largest step feeds the cutoff above.
                        float iv = (float) ((double) (mediaInput.getTimestamp() - mediaStarted) / 1000000.0d);
                        if (iv > this.maxFrameSeconds) {
                            this.maxFrameSeconds = iv;
                        }
                        this.encoder.record(frame);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iop", "run: 3" + e.getMessage());
        }
    }

    /**
     * Computes every slide's display and transition durations (seconds and 60 fps frames)
     * for the current speed, and fits the music clip length to the total.
     */
    public final void buildTimeline() {
        // arrange sets slideLayout.entries for the current speed, and each slide's lengths are
        // then looked up there by its type.
        this.slideLayout.arrange(this.slides, this.imageCount, this.speed);
        this.slideDurations.clear();
        this.slideTicks.clear();
        this.timelineLength = 0;
        int slideIndex = 0;
        // There is one entry per image, and slide types repeat when there are fewer slides than
        // images: 3 slides for 5 images use slides 0, 1, 2, 0, 1.
        for (int i = 0; i < this.imageCount; i++) {
            int type = (int) this.slides.get(slideIndex).first;
            Slide bounds = SlideLayout.findSlide(type, this.slideLayout.entries);
            Slide point = SlideLayout.findSlide(type, this.slideLayout.entries);
            float stillSeconds, transitionSeconds;
            stillSeconds = bounds.first;
            transitionSeconds = point.second;
            this.slideDurations.add(new PointF(stillSeconds, transitionSeconds));
            // Seconds become 60 fps ticks, truncated: 2.5 s and 1 s give 150 and 60.
            int w = (int) (stillSeconds * 60);
            int h = (int) (transitionSeconds * 60);
            this.slideTicks.add(new Point(w, h));
            this.timelineLength = this.timelineLength + w + h;
            slideIndex++;
            if (slideIndex == this.slides.size()) slideIndex = 0;
        }
        // Two extra ticks are added per image. Five images of 150 + 60 ticks give 1060 ticks,
        // about 17.67 s.
        this.timelineLength = this.timelineLength + (this.imageCount * 2);
        this.totalSeconds = this.timelineLength / 60.0f;
        if (this.music.enabled) {
            // A track at least as long as the video plays once, cut to the video's length with a 1
            // s fade.
            if (this.music.durationSeconds >= this.totalSeconds) {
                this.music.clipSeconds = this.totalSeconds;
                this.music.fadeSeconds = 1.0f;
            } else {
                if (this.music.customTrack) {
                    // A shorter custom track keeps its full length as the clip.
                    this.music.clipSeconds = this.music.durationSeconds;
                } else {
                    // The built-in track repeats. If the leftover after whole repeats is positive
                    // but shorter than min(half the track, 5 s), each repeat is shortened so the
                    // repeats fill the video less that amount. With a 10 s track and a 34 s video:
                    // maxLeftover 5, three repeats, leftover 4, so clipSeconds becomes 29 / 3 ≈ 9.67.
                    float maxLeftover = Math.min(this.music.durationSeconds / 2.0f, 5.0f);
                    float repeats = (float) ((int) (this.totalSeconds / this.music.durationSeconds));
                    float leftover = this.totalSeconds - (repeats * this.music.durationSeconds);
                    if (!(leftover <= 0.0f) && !(leftover >= maxLeftover)) {
                        this.music.clipSeconds = this.totalSeconds - maxLeftover;
                        this.music.clipSeconds = this.music.clipSeconds / repeats;
                    } else {
                        this.music.clipSeconds = this.music.durationSeconds;
                    }
                    // The clip is never longer than the track itself.
                    if (this.music.clipSeconds > this.music.durationSeconds) {
                        this.music.clipSeconds = this.music.durationSeconds;
                    }
                    // Clips of 3 s or less get no new fade here. fadeSeconds keeps its earlier
                    // value, which setMusic resets to 0.
                    if (this.music.clipSeconds > 3.0f) {
                        this.music.fadeSeconds = 1.0f;
                    }
                }
            }
        }
        // Whichever of this method and setSpeed runs last sets the overlay's frame total.
        this.particleOverlay.setTotalFrames(this.timelineLength);
    }

    /**
     * Builds one transition per image, capped by the number of slide entries, in slide order;
     * renderFrame cycles through them. Unknown types fall back to DefaultTransition. Type 25 reuses
     * the previous transition, or the fade when it comes first.
     */
    public final void setSlides(List<Slide> slides) {
        this.slides = slides;
        SlideTransitions transitions = this.transitions;
        ArrayList effects = transitions.effects;
        effects.clear();
        // current is not cleared before the loop, so a leading type 25 reuses whatever transition
        // current already held. The fade is built only when current is null.
        for (int i = 0; i < this.imageCount && i != slides.size(); i++) {
            // currentType holds the type being built; current holds the last transition built.
            transitions.currentType = (int) slides.get(i).first;
            int variant = (int) slides.get(i).second;
            int type = transitions.currentType;
            Activity host = transitions.activity;
            ViewGroup container = transitions.container;
            switch (type) {
                case 0:
                    transitions.current = new DefaultTransition(host, container, type, variant);
                    break;
                case 1:
                    transitions.current = new MoveTransition(host, container, type, variant);
                    break;
                case 2:
                    transitions.current = new SkewTransition(host, container, type, variant);
                    break;
                case 3:
                    transitions.current = new TwistTransition(host, container, type, variant);
                    break;
                case 4:
                    transitions.current = new FlipTransition(host, container, type, variant);
                    break;
                case 5:
                    transitions.current = new RotateTransition(host, container, type, variant);
                    break;
                case 6:
                    transitions.current = new ColorsTransition(host, container, type, variant);
                    break;
                case 7:
                    transitions.current = new HeartTransition(host, container, type, variant);
                    break;
                case 8:
                    transitions.current = new TwinsTransition(host, container, type, variant);
                    break;
                case 9:
                    transitions.current = new StackedImageView(host, container, type, variant);
                    break;
                case 10:
                    transitions.current = new WaveTransition(host, container, type, variant);
                    break;
                case 11:
                    transitions.current = new ArrowTransition(host, container, type, variant);
                    break;
                case 12:
                    transitions.current = new GridTransition(host, container, type, variant);
                    break;
                case 13:
                    transitions.current = new ImageCubeAnimator(host, container, type, variant);
                    break;
                case 14:
                    transitions.current = new FlashTransition(host, container, type, variant);
                    break;
                case 15:
                    transitions.current = new SliceTransition(host, container, type, variant);
                    break;
                case 16:
                    transitions.current = new ShutterTransition(host, container, type, variant);
                    break;
                case 17:
                    transitions.current = new DevourTransition(host, container, type, variant);
                    break;
                case 18:
                    transitions.current = new SplitTransition(host, container, type, variant);
                    break;
                case 19:
                    transitions.current = new JigsawTransition(host, container, type, variant);
                    break;
                case 20:
                    transitions.current = new WindowTransition(host, container, type, variant);
                    break;
                case 21:
                    transitions.current = new WinkTransition(host, container, type, variant);
                    break;
                case 22:
                    transitions.current = new HarmonyTransition(host, container, type, variant);
                    break;
                case 23:
                    transitions.current = new CurtainTransition(host, container, type, variant);
                    break;
                case 24:
                    transitions.current = new HolographyTransition(host, container, type, variant);
                    break;
                case 25:
                    // keeps the previous transition; the first one falls back to the fade
                    if (transitions.current == null) transitions.current = new DefaultTransition(host, container, type, variant);
                    break;
                case 201:
                    transitions.current = new TransitionType201(host, container, type, variant);
                    break;
                case 202:
                    transitions.current = new TransitionType202(host, container, type, variant);
                    break;
                default:
                    transitions.current = new DefaultTransition(host, container, type, variant);
                    break;
            }
            // For type 25 the same object is added again, so it is prepared again for each slide
            // that uses it.
            effects.add(transitions.current);
        }
    }

    /**
     * Stores the speed and recomputes per-slide lengths the way buildTimeline does. It totals them
     * into totalTicks, the progress denominator, and leaves the music clip unchanged. With fewer
     * than two images, the single slide lasts as long as the particle animation.
     */
    public final void setSpeed(float speed) {
        this.speed = speed;
        List<Slide> slides = this.slides;
        SlideLayout slideLayout = this.slideLayout;
        int imageCount = this.imageCount;
        slideLayout.arrange(slides, imageCount, speed);
        this.slideDurations.clear();
        this.slideTicks.clear();
        this.totalTicks = 0;
        int slideIndex = 0;
        for (int i = 0; i < this.imageCount; i++) {
            int type = (int) this.slides.get(slideIndex).first;
            Slide bounds = SlideLayout.findSlide(type, this.slideLayout.entries);
            Slide point = SlideLayout.findSlide(type, this.slideLayout.entries);
            float stillSeconds, transitionSeconds;
            if (this.imageCount < 2) {
                // Background particle only - one slide covering the whole timeline
                stillSeconds = this.particleOverlay.durationSeconds;
                // A 4 s particle animation gives 240 still ticks and 240 transition ticks, plus 2,
                // so totalTicks is 482.
                transitionSeconds = stillSeconds;
            } else {
                stillSeconds = bounds.first;
                transitionSeconds = point.second;
            }
            this.slideDurations.add(new PointF(stillSeconds, transitionSeconds));
            int w = (int) (stillSeconds * 60);
            int h = (int) (transitionSeconds * 60);
            this.slideTicks.add(new Point(w, h));
            this.totalTicks = this.totalTicks + w + h;
            slideIndex++;
            if (slideIndex == this.slides.size()) slideIndex = 0;
        }
        // This uses the same 2-tick-per-image padding as buildTimeline, so with two or more images
        // and the same slides and speed both totals agree.
        this.totalTicks = this.totalTicks + (this.imageCount * 2);
        this.particleOverlay.setTotalFrames(this.totalTicks);
    }


    /**
     * FrameCapture casts it to SaveProgressListener.
     */
    public static abstract interface ProgressListener {
        void onProcessingFailed();

        void onProcessingSucceeded(Bitmap bitmap);
    }


    /**
     * Rewinds the music input and builds the fade filter for clipDurations[clipIndex]; encodeFrame
     * calls it whenever a clip ends. A clip with no fade leaves audioFilter null, so its frames
     * are recorded unfiltered.
     */
    public final void prepareAudioFilter() {
        this.stallCount = 0.0f;
        this.maxFrameSeconds = 0.0f;
        try {
            // restart rewinds the source, so every clip plays the song from its start.
            this.mediaInput.restart();
        } catch (FrameGrabber.Exception e) {
            e.printStackTrace();
            Log.e("AnimationOperation", "--2---" + e.getMessage());
        }
        this.clipDuration = this.clipDurations.get(this.clipIndex);
        boolean fadeOut = false;
        double fadeDuration = avutil.INFINITY;
        // The last clip always fades out: 2 s when the video is longer than 5 s, otherwise 1 s.
        // Earlier clips fade only when fadeSeconds is positive.
        if (this.clipIndex == this.clipDurations.size() - 1) {
            if (this.totalSeconds > 5.0f) {
                fadeOut = true;
                fadeDuration = 2.0d;
            } else {
                fadeOut = true;
                fadeDuration = 1.0d;
            }
        } else if (this.music.fadeSeconds > 0.0f) {
            fadeOut = true;
            fadeDuration = (double) this.music.fadeSeconds;
        }
        // The previous clip's filter is released before a new one is made.
        if (this.audioFilter != null) {
            try {
                this.audioFilter.release();
                this.audioFilter.release();
            } catch (Exception e) {
            }
            this.audioFilter = null;
        }
        if (fadeOut) {
            // A fade never runs longer than its clip: a 2 s fade on a 1.5 s clip becomes st 0.0
            // and d 1.5.
            if (fadeDuration > ((double) this.clipDuration)) {
                fadeDuration = (double) this.clipDuration;
            }
            // A 10 s clip with a 2 s fade gives asetpts=N,afade=t=out:st=8.0:d=2.0. asetpts=N sets
            // each frame's timestamp from the count of samples seen, so st is measured from the
            // clip's start.
            String fadeFilter = "asetpts=N,afade=t=out:st=" + (this.clipDuration - fadeDuration) + ":d=" + fadeDuration;
            AudioFilter filter = this.audioFilter = new AudioFilter(fadeFilter, this.mediaInput.getAudioChannels());
            // The filter assumes 44.1 kHz unless told, which would move the fade off the clip's end.
            filter.setSampleRate(this.mediaInput.getSampleRate());
            try {
                // start runs while holding the lock on avfilter.class, so it never overlaps other
                // code synchronized on that class.
                synchronized (avfilter.class) {
                    filter.start();
                }
            } catch (FrameFilter.Exception e) {
                // If start fails, the filter stays in audioFilter and the failure is only logged.
                e.printStackTrace();
                Log.e("AnimationOperation", "--3---" + e.getMessage());
            }
        }
    }


    /**
     * All timing fields are cleared first. 0 turns music off and 1 selects the song the editor
     * cut (MusicTrack.selectedUri). Any other value leaves music enabled as a custom track with
     * no uri and zero duration.
     */
    public final void setMusic(int i) {
        this.music.enabled = true;
        this.music.uri = null;
        this.music.customTrack = true;
        this.music.durationSeconds = 0.0f;
        this.music.clipSeconds = 0.0f;
        this.music.fadeSeconds = 0.0f;
        if (i == 0) {
            Log.e("musssssic", "--i == 0--");
            this.music.enabled = false;
            this.music.customTrack = false;
        } else if (i == 1) {
            Log.e("musssssic", "--i == 1--");
            this.music.uri = MusicTrack.selectedUri;
            this.music.customTrack = false;
        }
        // Only a uri triggers a duration lookup; other cases keep a duration of 0.
        if (this.music.uri != null) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(this.music.context, this.music.uri);
                    Log.e("musicuriii", "---" + this.music.uri);
                    // The duration metadata is in milliseconds, so 183000 becomes 183.0 s. A
                    // missing value makes parseInt throw, which is logged and leaves the duration
                    // at 0.
                    this.music.durationSeconds = ((float) Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))) / 1000.0f;
                } finally {
                    // Released in finally so the retriever is freed even when the lookup fails.
                    mmr.release();
                }
            } catch (Exception e) {
                Log.e("musicuriii", "-exc--" + e.getMessage());
            }
        }
    }

    /**
     * 0 turns the particle overlay off and blanks its web view. Other values enable it and, for
     * the listed ids, pick an asset folder with its JSON and HTML files; unlisted ids such as 5
     * keep the previous files. Playback then goes either to the native animation player or to the
     * web view.
     */
    public final void setParticleEffect(int i) {
        AnimationPlayer effectPlayer = this.particleOverlay.animationPlayer;
        ImageView imageView = this.particleOverlay.imageView;
        final CustomWebView webView = this.particleOverlay.webView;
        if (i == 0) {
            this.particleOverlay.enabled = false;
            // Loading a blank page and clearing the cache and history replaces the previous effect
            // page before the view is hidden.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        } else {
            this.particleOverlay.enabled = true;
            if (i == 1) {
                this.particleOverlay.assetFolder = "particles/star1";
                this.particleOverlay.jsonFile = "aep_star1_json.json";
                this.particleOverlay.htmlFile = "aep_star1_html.html";
            } else if (i == 2) {
                this.particleOverlay.assetFolder = "particles/bubble";
                this.particleOverlay.jsonFile = "aep_bubble_json.json";
                this.particleOverlay.htmlFile = "aep_bubble_html.html";
            } else if (i == 3) {
                this.particleOverlay.assetFolder = "particles/love";
                this.particleOverlay.jsonFile = "aep_love_json.json";
                this.particleOverlay.htmlFile = "aep_love_html.html";
            } else if (i == 4) {
                this.particleOverlay.assetFolder = "particles/star3";
                this.particleOverlay.jsonFile = "aep_star3_json.json";
                this.particleOverlay.htmlFile = "aep_star3_html.html";
            } else if (i == 6) {
                this.particleOverlay.assetFolder = "particles/petals";
                this.particleOverlay.jsonFile = "aep_petals_json.json";
                this.particleOverlay.htmlFile = "aep_petals_html.html";
            } else if (i == 8) {
                this.particleOverlay.assetFolder = "particles/snow";
                this.particleOverlay.jsonFile = "aep_snow_json.json";
                this.particleOverlay.htmlFile = "aep_snow_html.html";
            } else if (i == 10) {
                this.particleOverlay.assetFolder = "particles/autumn";
                this.particleOverlay.jsonFile = "aep_autumn_json.json";
                this.particleOverlay.htmlFile = "aep_autumn_html.html";
            } else if (i == 12) {
                this.particleOverlay.assetFolder = "particles/fb";
                this.particleOverlay.jsonFile = "aep_fb_json.json";
                this.particleOverlay.htmlFile = "aep_fb_html.html";
            } else if (i == 13) {
                this.particleOverlay.assetFolder = "particles/birthday";
                this.particleOverlay.jsonFile = "aep_birthday_json.json";
                this.particleOverlay.htmlFile = "aep_birthday_html.html";
            } else if (i == 17) {
                this.particleOverlay.assetFolder = "particles/heart_2";
                this.particleOverlay.jsonFile = "aep_heart_2_json.json";
                this.particleOverlay.htmlFile = "aep_heart_2_html.html";
            } else if (i == 19) {
                this.particleOverlay.assetFolder = "particles/airy_love";
                this.particleOverlay.jsonFile = "aep_airy_love_json.json";
                this.particleOverlay.htmlFile = "aep_airy_love_html.html";
            } else if (i == 20) {
                this.particleOverlay.assetFolder = "particles/pink_hearts";
                this.particleOverlay.jsonFile = "aep_pink_hearts_json.json";
                this.particleOverlay.htmlFile = "aep_pink_hearts_html.html";
            } else if (i == 21) {
                this.particleOverlay.assetFolder = "particles/snowflake";
                this.particleOverlay.jsonFile = "aep_snowflake_json.json";
                this.particleOverlay.htmlFile = "aep_snowflake_html.html";
            } else if (i == 23) {
                this.particleOverlay.assetFolder = "particles/confetti";
                this.particleOverlay.jsonFile = "aep_confetti_json.json";
                this.particleOverlay.htmlFile = "aep_confetti_html.html";
            } else if (i == 26) {
                this.particleOverlay.assetFolder = "particles/firefly_2";
                this.particleOverlay.jsonFile = "aep_firefly_2_json.json";
                this.particleOverlay.htmlFile = "aep_firefly_2_html.html";
            } else if (i == 27) {
                this.particleOverlay.assetFolder = "particles/colorful_dot";
                this.particleOverlay.jsonFile = "aep_colorful_dot_json.json";
                this.particleOverlay.htmlFile = "aep_colorful_dot_html.html";
            }
            // Native path: loads the JSON animation and its image folder and records the
            // animation's length, which setSpeed uses as the slide length when there is a single
            // image.
            if (this.particleOverlay.nativePlayback) {
                imageView.setVisibility(View.VISIBLE);
                try {
                    AnimationAsset particleAnimation = AnimationAsset.AnimationLoader.load(this.particleOverlay.context.getAssets().open(this.particleOverlay.assetFolder + "/" + this.particleOverlay.jsonFile));
                    effectPlayer.setAnimation(particleAnimation);
                    effectPlayer.setImagesAssetsFolder(this.particleOverlay.assetFolder + "/images");
                    this.particleOverlay.durationSeconds = particleAnimation.getDurationMs() / 1000.0f;
                    // Returns early, so on this path the web view's visibility is left unchanged.
                    return;
                } catch (Exception e) {
                    // A load failure is printed, and the earlier animation and durationSeconds
                    // remain.
                    e.printStackTrace();
                    return;
                }
            }
            webView.setVisibility(View.VISIBLE);
            // On the web path durationSeconds is not updated.
            webView.loadUrl("file:///android_asset/" + this.particleOverlay.assetFolder + "/" + this.particleOverlay.htmlFile);
        }
    }


    public final void initViews(final ViewGroup mBaseLayout) {
        // The video size is read from the parent's layout params, not its measured size;
        // FrameCapture's bitmaps and the encoder both use it.
        videoWidth = mBaseLayout.getLayoutParams().width;
        videoHeight = mBaseLayout.getLayoutParams().height;
        // Every helper shares the parent view as its container.
        transitions = new SlideTransitions(activity, mBaseLayout);
        viewState = new ViewState(mBaseLayout);
        particleOverlay = new ParticleOverlay(hostActivity, mBaseLayout, threaded);
        frameLayer = new FrameArtLoader(hostActivity, mBaseLayout, threaded);
        music = new MusicTrack(hostActivity, threaded);
    }
}
