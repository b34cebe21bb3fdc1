/*
 * Exercises the save pipeline and the screens after it under Robolectric, with real encoding and
 * decoding through JavaCV's FFmpeg bindings. save() builds the intent the editor's Done sends: the
 * bitmaps go through the static PhotoSelectionActivity.selectedBitmaps and the choices go in
 * extras. waitFor() then pumps the main looper while the renderer works on other threads, and the
 * tests decode the output with FFmpegFrameGrabber to check its length, colours and sound. Photos
 * come from TestMedia through a media-store provider registered under the "media" authority, and a
 * local ad settings server supplies AdCounter's config. savedVideo() writes a finished video for
 * the share screen and the player and records its path in AdCounter.videoPath.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.bytedeco.javacv.Java2DFrameConverter;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import adsettings.AdSettingsServer;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.TestMedia;
import mediastore.MediaStoreProvider;
import unnamed.AdCounter;
import unnamed.BitmapTools;
import unnamed.FileUtils;
import unnamed.MusicTrack;
import unnamed.Slide;

/** Issue 11: saving the MP4 from the editor's Done, the share screen and the player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The folder of generated photos, which is also the provider's folder.
     */
    File media;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, and the server's resulting URL becomes AdCounter's config
        // source.
        AdSettingsServer.start(0);
        AdCounter.configUrl = AdSettingsServer.url();
        AdCounter.clickCount = 0;
        AdCounter.clickableAds = true;
        AdCounter.clickCountLimit = 3;
        // With the choreographer paused, its frame callbacks run only as the looper clock moves,
        // which waitFor drives in 20 ms steps.
        ShadowChoreographer.setPaused(true);
        // Three photos. photo(i) locates them in the Camera and Trips subfolders.
        media = TestMedia.make(tmp.newFolder(), 3, 0);
        MediaStoreProvider.setFolder(media);
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        // By default no song is chosen. theCutSongIsTheSoundtrack sets one for its own run.
        MusicTrack.selectedUri = null;
    }

    @After
    public void tearDown() {
        AdSettingsServer.stop();
        // Clears the file-descriptor transform that the share test installs.
        DataSource.reset();
    }

    /**
     * Polls for up to 120 s of wall time. Each pass advances the looper 20 ms so main-thread
     * callbacks from the encoder run, then sleeps 2 ms to give the background work real time. If
     * the condition is still false at the end, the test fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(2);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** As the editor's Done sends it: the static bitmaps, then VideoSaveActivity with the extras. */
    VideoSaveActivity save(String dir, int transition, int particle, int frame, int music, boolean motion) throws Exception {
        BitmapTools tools = new BitmapTools(RuntimeEnvironment.getApplication());
        Bitmap[] bitmaps = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            // Each photo is scaled to fit 640x640 and normalized, which matches the 640-pixel
            // width checked in the output.
            bitmaps[i] = BitmapTools.normalize(tools.loadScaled(640, 640, photo(i)));
        }
        ArrayList<Slide> slides = new ArrayList<>();
        // A single Slide carries the chosen transition type.
        slides.add(new Slide(transition, 1));
        // The bitmaps travel in a static field, not in the intent, so it must be set before the
        // activity is built.
        PhotoSelectionActivity.selectedBitmaps = bitmaps;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSaveActivity.class);
        intent.putExtra("file_dir", dir);
        intent.putExtra("animations_list", slides);
        intent.putExtra("particle_type", particle);
        intent.putExtra("particle_sub_type", 0);
        intent.putExtra("frame_type", frame);
        // The frame sub type reuses the frame value.
        intent.putExtra("frame_sub_type", frame);
        intent.putExtra("music_type", music);
        intent.putExtra("music_sub_type", 0);
        intent.putExtra("motion", motion);
        // At speed 0.4 each 1 s still part lasts 2.5 s, as the length check in the first test
        // works out.
        intent.putExtra("speed", 0.4f);
        return Robolectric.buildActivity(VideoSaveActivity.class, intent).setup().get();
    }

    String photo(int i) {
        // Photos 0 and 1 are in Camera and photo 2 is in Trips.
        return new File(media, (i == 2 ? "Trips" : "Camera") + "/photo" + i + ".jpg").getPath();
    }

    static String folder() {
        return FileUtils.getChildDirectory(FileUtils.getAppDirectory(RuntimeEnvironment.getApplication()), "1234").getAbsolutePath();
    }

    /** Decodes the video frames; returns copies of the wanted ones. */
    static BufferedImage[] frames(FFmpegFrameGrabber g, int... wanted) throws Exception {
        // Grabs every image frame in order, counting from 0, and keeps a copy for each wanted
        // index. An index past the last frame is left null.
        BufferedImage[] kept = new BufferedImage[wanted.length];
        Java2DFrameConverter c = new Java2DFrameConverter();
        Frame f;
        for (int i = 0; (f = g.grabImage()) != null; i++) {
            for (int k = 0; k < wanted.length; k++) if (wanted[k] == i) kept[k] = Java2DFrameConverter.cloneBufferedImage(c.convert(f));
        }
        return kept;
    }

    /** The strongest colour channel: 'r', 'g', 'b', or 'w' for white. */
    static char colour(BufferedImage img, int x, int y) {
        // Shift binds tighter than &, so each channel is one byte. For example, 0xFFE01010 gives
        // r=224, g=16, b=16, which is 'r'.
        int p = img.getRGB(x, y), r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
        if (r > 200 && g > 200 && b > 200) return 'w';
        // All three above 200 counts as white. Otherwise one channel must be above 180 while red
        // stays below 80 (or, for red, green stays below 80). Anything else is '?'.
        return r > 180 && g < 80 ? 'r' : g > 180 && r < 80 ? 'g' : b > 180 && r < 80 ? 'b' : '?';
    }

    /** Top edge of the photo on the centre column (its letterbox band is white). */
    static int photoTop(BufferedImage img) {
        // Scans down the centre column from y=45 while the pixels are white. The first non-white
        // row is the photo's top, so a larger photo gives a smaller value.
        int y = 45;
        while (colour(img, 320, y) == 'w') y++;
        return y;
    }

    @Test
    public void doneSavesTheSlideshowAsChosenIntoAPlayableMp4() throws Exception {
        // Transition 1, particles 1, frame 1, music 0, motion on.
        VideoSaveActivity a = save(folder(), 1, 1, 1, 0, true);
        // Waiting for more than 30 rendered frames ensures the progress bar and text have moved
        // past their start.
        waitFor(() -> a.videoRenderer.framesDone > 30);
        assertTrue(a.progressBar.getProgress() > 5);
        assertEquals(a.progressBar.getProgress() + "%", a.progressText.getText().toString());
        // Back during encoding only shows a toast, and the activity keeps running.
        a.onBackPressed();
        assertEquals("Please Wait While Video Is Processing", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        // The finished file sits beside where the temp file was, and its path is published in
        // AdCounter.videoPath.
        File out = new File(folder(), "Particle_Video.mp4");
        assertEquals(out.getPath(), AdCounter.videoPath);
        assertFalse(new File(folder(), "temp_video.mp4").exists());
        assertEquals("100%", a.progressText.getText().toString());

        FFmpegFrameGrabber g = new FFmpegFrameGrabber(out);
        g.start();
        // The format name FFmpeg's MP4 demuxer reports.
        assertEquals("mov,mp4,m4a,3gp,3g2,mj2", g.getFormat());
        assertEquals(avcodec.AV_CODEC_ID_H264, g.getVideoCodec());
        assertEquals(640, g.getImageWidth());
        // 3 photos of 1 s still (2.5 s at speed 0.4) and 0.5 s transition: 276 ticks at 60 fps
        assertEquals(4.6, g.getLengthInTime() / 1e6, 0.05);
        assertEquals(276, g.getLengthInVideoFrames());
        // slide i's still part is frames 92i..92i+60, its transition 92i+61..92i+91
        BufferedImage[] f = frames(g, 0, 30, 60, 76, 122, 214);
        g.stop();
        for (int i = 0; i < 3; i++) {
            // Photo 0 is checked at frame 30 (kept index 1), photo 1 at frame 122 (index 4) and
            // photo 2 at frame 214 (index 5). Each is inside its still part, and their centres are
            // red, green and blue in turn.
            assertEquals("photo " + i, "rgb".charAt(i), colour(f[i == 0 ? 1 : 3 + i], 320, 320));
        }
        // transition: the outgoing photo on one side, the incoming one on the other
        String mid = "" + colour(f[3], 100, 320) + colour(f[3], 540, 320);
        assertTrue(mid, mid.equals("rg") || mid.equals("gr"));
        // frame art: its border over the photo's edge
        assertEquals('?', colour(f[1], 10, 320));
        // motion: the photo grows during its still part
        assertTrue(photoTop(f[2]) < photoTop(f[0]));
        // particles: spots over the photo that the photo lacks
        int spots = 0;
        for (int k : new int[] {1, 2, 5}) {
            // Samples every 4 px of frames 30, 60 and 214, whose photos are red, red and blue. Any
            // pixel that is not 'r' or 'b' counts as a spot, including white.
            for (int y = 120; y < 520; y += 4) for (int x = 60; x < 580; x += 4) if ("rb".indexOf(colour(f[k], x, y)) < 0) spots++;
        }
        assertTrue(spots > 0);
    }

    @Test
    public void theCutSongIsTheSoundtrack() throws Exception {
        // A 3 s song is written at this path under the app's external Music folder and selected as
        // the music.
        File cut = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Music"), "media/audio/music/temp.mp3");
        cut.getParentFile().mkdirs();
        TestMedia.writeSong(cut, 3);
        MusicTrack.selectedUri = Uri.fromFile(cut);
        // Robolectric's retriever reads nothing from real files, so the value "3000" is registered
        // for the cut's data source. The reset below removes it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), MusicTrack.selectedUri), 9, "3000");
        VideoSaveActivity a = save(folder(), 0, 0, 0, 1, false);
        waitFor(a::isFinishing);
        FFmpegFrameGrabber g = new FFmpegFrameGrabber(new File(folder(), "Particle_Video.mp4"));
        g.start();
        // One audio channel in the output.
        assertEquals(1, g.getAudioChannels());
        // the 3 s cut is repeated over the 4.6 s video, loud where it plays
        double seconds = 0, loud = 0;
        Frame f;
        while ((f = g.grabSamples()) != null) {
            Buffer b = f.samples[0];
            int n = b.limit();
            double sum = 0;
            for (int i = 0; i < n; i++) {
                // Samples come either as floats or as 16-bit shorts, and shorts are scaled into
                // -1..1 by dividing by 32768.
                double v = b instanceof FloatBuffer ? ((FloatBuffer) b).get(i) : ((ShortBuffer) b).get(i) / 32768.0;
                sum += v * v;
            }
            // Each chunk adds n / sampleRate seconds. A chunk counts as loud when its RMS is above
            // 0.05.
            seconds += n / (double) f.sampleRate;
            if (Math.sqrt(sum / n) > 0.05) loud += n / (double) f.sampleRate;
        }
        // Rewinds so the same file can be decoded again for its pictures.
        g.restart();
        BufferedImage[] frames = frames(g, 0, 60);
        g.stop();
        assertEquals(4.6, seconds, 0.3);
        // More than 3 s of loud sound from a 3 s cut means the cut plays again after it ends.
        assertTrue(loud > 3);
        // motion off: the photo keeps its size
        assertEquals(photoTop(frames[0]), photoTop(frames[1]));

        // a cut whose length cannot be read is left out, and the video is still saved
        ShadowMediaMetadataRetriever.reset();
        VideoSaveActivity b = save(folder(), 0, 0, 0, 1, false);
        waitFor(b::isFinishing);
        g = new FFmpegFrameGrabber(new File(folder(), "Particle_Video.mp4"));
        g.start();
        assertEquals(0, g.getAudioChannels());
        assertEquals(276, g.getLengthInVideoFrames());
        g.stop();
    }

    @Test
    public void aFailedEncodingShowsTheDialogAndLeavesNoFile() throws Exception {
        // the encoder cannot open its file
        VideoSaveActivity a = save(tmp.newFile("not-a-folder").getPath(), 0, 0, 0, 0, true);
        okOnFailureDialog(a);
        // the encoder fails half way
        VideoSaveActivity b = save(folder(), 0, 0, 0, 0, true);
        // After 20 frames the temp file holds data. Releasing the encoder from the test thread
        // makes its next write fail partway through.
        waitFor(() -> b.videoRenderer.framesDone > 20);
        assertTrue(new File(folder(), "temp_video.mp4").length() > 0);
        b.videoRenderer.encoder.release();
        okOnFailureDialog(b);
        // A failure leaves neither the temp file nor a final video, and no next screen is started.
        assertFalse(new File(folder(), "temp_video.mp4").exists());
        assertFalse(new File(folder(), "Particle_Video.mp4").exists());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    static void okOnFailureDialog(VideoSaveActivity a) throws Exception {
        // Waits for the appcompat AlertDialog to appear, since it is posted from the failing
        // render.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unable to process the video", ((android.widget.TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One 100 ms step runs the button's handler, which dismisses the dialog and finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    /** A short saved video where VideoSaveActivity leaves it, for the screens after saving. */
    static String savedVideo() throws Exception {
        File file = new File(folder(), "Particle_Video.mp4");
        // The last argument gives 0 audio channels. The result is 30 black H.264 frames at 30 fps,
        // a 1 s video.
        FFmpegFrameRecorder r = new FFmpegFrameRecorder(file, 64, 64, 0);
        r.setVideoCodec(avcodec.AV_CODEC_ID_H264);
        r.setFormat("mp4");
        r.setFrameRate(30);
        r.start();
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_3BYTE_BGR);
        Java2DFrameConverter c = new Java2DFrameConverter();
        for (int i = 0; i < 30; i++) r.record(c.convert(img));
        r.stop();
        r.release();
        // Records the path where the screens started without extras look for the video, and also
        // returns it.
        return AdCounter.videoPath = file.getPath();
    }

    /** The review manager of the Play library's testing kit, noting each review flow it launches. */
    static class Reviews extends FakeReviewManager {
        /**
         * The number of review flows launched, checked after the share screen's setup.
         */
        int launched;

        Reviews(Activity a) {
            super(a);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            launched++;
            // Delegates to the fake, so the task it returns completes as the library's testing kit
            // defines.
            return super.launchReviewFlow(activity, info);
        }
    }

    @Test
    public void shareScreenPlaysSharesRestartsAndAsksForAReview() throws Exception {
        String video = savedVideo();
        // Robolectric decodes no video: its frame retriever hands out this frame for the saved file
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // Every file-descriptor data source maps to the key "saved video", so the frame registered
        // under that key is returned for the saved file.
        DataSource.setFileDescriptorTransform((fd, offset) -> "saved video");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("saved video"), -1, frame);
        ActivityController<SaveAndShareActivity> c = Robolectric.buildActivity(SaveAndShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SaveAndShareActivity.class));
        // Injected before setup() so that onCreate uses this manager. One flow has launched by the
        // time the looper is idle.
        Reviews reviews = new Reviews(c.get());
        c.get().reviewClient = reviews;
        SaveAndShareActivity s = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reviews.launched);
        ImageView thumbnail = s.findViewById(R.id.share_thumbnail);
        // The thumbnail is filled in later, so the test waits until it is a bitmap and then checks
        // that its centre is the registered red.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        s.findViewById(R.id.share_play_button).performClick();
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        s.findViewById(R.id.share_share_button).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream's length, read through an asset file descriptor, must equal the saved
        // file's length.
        assertEquals(new File(video).length(), s.getContentResolver().openAssetFileDescriptor(stream, "r").getLength());

        // the second ad-guarded press shows an interstitial first; Restart follows its dismissal
        s.findViewById(R.id.share_restart_button).performClick();
        // The restart waits for the ad's dismissal and then starts a new share screen while this
        // one finishes.
        waitFor(s::isFinishing);
        assertEquals(SaveAndShareActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerPlaysTheSavedVideoWithControlsAndBackLeaves() throws Exception {
        String video = savedVideo();
        PlayVideoActivity p = play();
        ShadowVideoView v = shadowOf(p.videoView);
        assertEquals(video, v.getVideoURIString());
        // The VideoView is given the saved path and started on open.
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        // The first child of the media_controller view is its bar, and the bar's first child is
        // the play/pause button, which toggles between START and PAUSE.
        ViewGroup bar = (ViewGroup) ((ViewGroup) p.findViewById(R.id.media_controller)).getChildAt(0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        Button playPause = (Button) bar.getChildAt(0);
        playPause.performClick();
        assertEquals(ShadowVideoView.PAUSE, v.getCurrentVideoState());
        playPause.performClick();
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        p.findViewById(R.id.Back).performClick();
        assertTrue(p.isFinishing());

        // with the time rule due, Back shows an interstitial first, stamps its time, then leaves
        AdCounter.clickableAds = false;
        AdCounter.adShowTime = 0;
        PlayVideoActivity q = play();
        q.findViewById(R.id.Back).performClick();
        assertFalse(q.isFinishing());
        waitFor(q::isFinishing);
        // Dismissing the ad stamps the time in seconds, which must be within 5 s of now.
        assertEquals(System.currentTimeMillis() / 1000.0, q.adTimer.getLastAdTime(), 5);

        // with no video to play, the share buttons do nothing
        AdCounter.videoPath = null;
        PlayVideoActivity empty = play();
        for (int id : new int[]{R.id.more_button, R.id.facebook_share_button}) empty.findViewById(id).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    static PlayVideoActivity play() {
        return Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)).setup().get();
    }
}
