/*
 * Drives My Studio under Robolectric, from the home screen's button through the list, its row
 * menus and the ad gating. Each test first writes real short MP4s into numbered subfolders of the
 * app folder and gives each one a chosen modification time. open() then replays the move from home
 * to the studio and keeps the controller, so a test can stop and resume the studio. row() and
 * menu() act on the studio's RecyclerView and the popup menu of one row. AdCounter and StubAds
 * hold static state that outlives a test, so setUp resets it, and every press count in the
 * assertions includes home's button as press one.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Java2DFrameConverter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.StubAds;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.FileUtils;

/** Issue 12: My Studio, opened from the home screen, with videos saved where VideoSaveActivity writes them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyStudioJobsTest {
    /**
     * The app folder for the saved videos and the content resolver for shared URIs both come from
     * this application.
     */
    final Application app = RuntimeEnvironment.getApplication();
    MyFirstActivity home;
    MyStudioActivity studio;
    ActivityController<MyStudioActivity> controller;

    /**
     * Each test starts with no presses counted, a press limit of 3, an adShowTime of 30 and ad
     * loads that succeed. Without this reset, one test's presses would shift when another test's
     * ads show.
     */
    @Before
    public void setUp() {
        AdCounter.clickCount = 0;
        AdCounter.clickableAds = true;
        AdCounter.clickCountLimit = 3;
        AdCounter.adShowTime = 30;
        StubAds.failLoads = false;
    }

    /**
     * Advances the main looper's clock by 500 ms in five 100 ms steps. Delayed callbacks therefore
     * run, and so does the work they post in turn, such as an ad that loads and is then dismissed.
     */
    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A small real MP4 (a few frames) in <app folder>/<folder>/Particle_Video.mp4, modified at the given time. */
    File save(String folder, long modified) throws Exception {
        // Every video has the same file name and only its numbered folder tells it apart, so a
        // test saves each one under a different folder name.
        File file = new File(FileUtils.getChildDirectory(FileUtils.getAppDirectory(app), folder), "Particle_Video.mp4");
        // A 64x64 MPEG-4 stream at 10 fps holding five black frames, which is enough for a file
        // the studio lists and the player accepts.
        FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(file, 64, 64);
        recorder.setFormat("mp4");
        recorder.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4);
        recorder.setFrameRate(10);
        recorder.start();
        Java2DFrameConverter converter = new Java2DFrameConverter();
        for (int i = 0; i < 5; i++) recorder.record(converter.convert(new BufferedImage(64, 64, BufferedImage.TYPE_3BYTE_BGR)));
        recorder.stop();
        recorder.release();
        // The list is sorted by modification time, so the time is set only after the recorder has
        // closed the file. The assert stops a test whose order would silently rest on the write
        // time instead.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    /** Home screen, My Studio button, then the studio the button starts. */
    MyStudioActivity open() {
        // Full setup of the home screen. The click below is the first press the ad counter sees.
        home = Robolectric.buildActivity(MyFirstActivity.class, new Intent(app, MyFirstActivity.class)).setup().get();
        home.findViewById(R.id.my_studio_button).performClick();
        idle();
        // Robolectric records started activities instead of launching them, so the studio is built
        // from the exact intent home sent, along with any extras it carried.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyStudioActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so that listsSavedVideosNewestFirst can drive pause, stop,
        // restart and resume on the same studio.
        controller = Robolectric.buildActivity(MyStudioActivity.class, next).setup();
        studio = controller.get();
        idle();
        return studio;
    }

    /**
     * The position must be bound on screen, or findViewHolderForAdapterPosition returns null.
     * Position 0 holds the newest video.
     */
    View row(int position) {
        return studio.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a row's menu and taps the item with the given title. */
    void menu(int position, String item) {
        row(position).findViewById(R.id.video_menu).performClick();
        idle();
        // The row's menu is a popup whose content view is a ListView. Each item whose text equals
        // the title is clicked, and a title that matches nothing clicks nothing.
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(item)) {
                // getChildAt(i) relies on every menu item being laid out, which a short menu in
                // the popup allows.
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        idle();
    }

    @Test
    public void listsSavedVideosNewestFirst() throws Exception {
        // Rounded down to whole seconds, so the time stamped on the file and the date shown in the
        // row are built from the same instant.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // Saved out of order: folder 1000 at now-120 s, 3000 at now, 2000 at now-60 s. Only a sort
        // by time can give the order newest, middle, old.
        File old = save("1000", now - 120_000), newest = save("3000", now), middle = save("2000", now - 60_000);
        // A save still in progress (only its temp file) is not listed.
        Files.write(new File(FileUtils.getChildDirectory(FileUtils.getAppDirectory(app), "4000"), "temp_video.mp4").toPath(), new byte[9]);
        open();
        // AdCounter.savedVideos holds the paths the studio lists, in display order. The temp-only
        // folder 4000 is absent from it.
        assertEquals(Arrays.asList(newest.getPath(), middle.getPath(), old.getPath()), AdCounter.savedVideos);
        assertEquals(3, studio.recyclerView.getChildCount());
        assertEquals(View.GONE, studio.emptyView.getVisibility());
        // The top row's title is its file's modification time, formatted with the default
        // date-time format.
        assertEquals(DateFormat.getDateTimeInstance().format(new Date(now)),
                ((TextView) row(0).findViewById(R.id.video_title)).getText().toString());
        // A video saved while the studio was away is listed on return.
        controller.pause().stop();
        // Saved while the studio is stopped. At now+60 s it is the newest file, so after the
        // restart it must lead the list, which proves the list is rebuilt on return.
        File later = save("5000", now + 60_000);
        controller.restart().resume();
        idle();
        assertEquals(Arrays.asList(later.getPath(), newest.getPath(), middle.getPath(), old.getPath()), AdCounter.savedVideos);
        assertEquals(4, studio.recyclerView.getChildCount());
    }

    @Test
    public void showsTheEmptyViewWithNoVideos() throws Exception {
        open();
        assertTrue(AdCounter.savedVideos.isEmpty());
        assertEquals(View.VISIBLE, studio.emptyView.getVisibility());
        assertEquals(View.GONE, studio.recyclerView.getVisibility());
    }

    @Test
    public void tappingAVideoPlaysIt() throws Exception {
        // Folder 1000 is older by 60 s, so row 0 is the file in folder 2000.
        long now = System.currentTimeMillis();
        save("1000", now - 60_000);
        File newest = save("2000", now);
        open();
        // The 2nd press after home's button: the interstitial shows first, then the player opens.
        row(0).performClick();
        idle();
        // The adapter keeps its own interstitial, apart from the studio's. The player is started
        // only once that ad has been dismissed.
        assertNotNull(studio.adapter.interstitialAd);
        Intent play = shadowOf(studio).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        // The chosen path reaches the player through the static AdCounter.videoPath, and the
        // player hands it to its VideoView.
        assertEquals(newest.getPath(), AdCounter.videoPath);
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        idle();
        assertEquals(newest.getPath(), shadowOf(player.videoView).getVideoURIString());
    }

    @Test
    public void shareOffersThatFile() throws Exception {
        long now = System.currentTimeMillis();
        File old = save("1000", now - 60_000);
        save("2000", now);
        open();
        // Row 1 is the older file, so the stream shared must hold its bytes and not the newest
        // video's bytes.
        menu(1, "Share");
        Intent chooser = shadowOf(studio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is read back through the app's content resolver and compared byte for
        // byte with the file on disk.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(old.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        long now = System.currentTimeMillis();
        File old = save("1000", now - 60_000), newest = save("2000", now);
        open();
        menu(0, "Delete");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this Video?", shadowOf(dialog).getMessage());
        // The negative button only closes the dialog: the file and both rows remain.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(newest.exists());
        assertEquals(2, studio.recyclerView.getChildCount());
        menu(0, "Delete");
        // Confirming deletes the newest file, and only the old path stays listed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(newest.exists());
        assertEquals(Arrays.asList(old.getPath()), AdCounter.savedVideos);
        assertEquals(1, studio.recyclerView.getChildCount());
        // The row left moved up: its menu now acts on it.
        menu(0, "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(old.exists());
        // Deleting the last row hides the list and shows the empty view.
        assertEquals(View.VISIBLE, studio.emptyView.getVisibility());
        assertEquals(View.GONE, studio.recyclerView.getVisibility());
    }

    @Test
    public void deleteOfAFileAlreadyGoneDropsTheRowAndAFailedDeleteKeepsIt() throws Exception {
        long now = System.currentTimeMillis();
        File old = save("1000", now - 60_000), newest = save("2000", now);
        open();
        // The file is removed outside the app while its row is still shown. Confirming the delete
        // must still drop the row.
        assertTrue(newest.delete());
        menu(0, "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(old.getPath()), AdCounter.savedVideos);
        // A path that cannot be deleted (a folder with a file in it took its place): a toast, the row stays.
        assertTrue(old.delete() && new File(old, "x").mkdirs());
        menu(0, "Delete");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The path now names a non-empty folder, so the delete fails. The row stays and a toast
        // reports the failure.
        assertEquals("Something Wrong Please Try Again", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(old.getPath()), AdCounter.savedVideos);
        assertEquals(1, studio.recyclerView.getChildCount());
        // The same on a device before API 29, where the listener deletes the file itself.
        menu(0, "Delete");
        // Lowered only between opening the menu and confirming, so that just the listener's own
        // delete branch sees API 28. It is raised back right after, before the assertions run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        assertEquals(Arrays.asList(old.getPath()), AdCounter.savedVideos);
        assertEquals(1, studio.recyclerView.getChildCount());
    }

    /** Opened from home (count 1): create is the 2nd press, so an ad shows first; back on a new studio is the 4th. */
    @Test
    public void createAfterAnAdAndBackFinish() throws Exception {
        open();
        // Home's press was the first, so this is the second press. A loading dialog opens and
        // nothing starts until the looper runs.
        studio.findViewById(R.id.studio_create_button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(studio).getNextStartedActivity());
        idle();
        // After idling, the ad has loaded and been dismissed, the loading dialog is gone, photo
        // selection has started and the studio is finishing.
        assertFalse(loading.isShowing());
        assertNotNull(studio.interstitialAd);
        assertEquals(PhotoSelectionActivity.class.getName(), shadowOf(studio).getNextStartedActivity().getComponent().getClassName());
        assertTrue(studio.isFinishing());
        // Home's button is the 3rd press (the limit: the count starts over), back the 1st: no ad.
        open();
        // The count was 2, and the new home press reached the limit of 3, so the count starts over
        // at 0. Back is then press one and needs no ad.
        assertEquals(0, AdCounter.clickCount);
        studio.onBackPressed();
        assertTrue(studio.isFinishing());
        assertNull(studio.interstitialAd);
    }

    /** Back as the 2nd press: the ad's dismissal finishes the studio; when the load fails it finishes at once. */
    @Test
    public void backShowsAnAdFirstOrGoesOnWhenItFails() throws Exception {
        open();
        // Back as the second press only starts the ad. The studio finishes when the ad is
        // dismissed, which happens during idle().
        studio.onBackPressed();
        assertFalse(studio.isFinishing());
        idle();
        assertNotNull(studio.interstitialAd);
        assertTrue(studio.isFinishing());
        // Loads fail from here on, and the count is set to 0 so home is press one and back is
        // press two again.
        StubAds.failLoads = true;
        AdCounter.clickCount = 0;
        open();
        studio.onBackPressed();
        idle();
        // The loading dialog still closes when the load fails, and the studio finishes with no ad
        // attached.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(studio.interstitialAd);
        assertTrue(studio.isFinishing());
    }

    /** By time: an ad once adShowTime has passed (stamped on dismissal), none within it; a failed row ad still plays. */
    @Test
    public void timedGateOnRowsAndBack() throws Exception {
        File video = save("1000", System.currentTimeMillis());
        // With clickable ads off, the time gate decides instead of the press count.
        AdCounter.clickableAds = false;
        open();
        // A second AdTimer on the studio reads and writes the same stamp the screens use. A stamp
        // of 0 means the last ad was long ago, so an ad is due.
        AdTimer timer = new AdTimer(studio);
        timer.setLastAdTime(0);
        row(0).performClick();
        // With an ad due, the player does not start until the looper runs the ad and its
        // dismissal.
        assertNull(shadowOf(studio).getNextStartedActivity());
        idle();
        assertNotNull(studio.adapter.interstitialAd);
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(studio).getNextStartedActivity().getComponent().getClassName());
        // Dismissing the ad stamps the current time in seconds.
        assertTrue(System.currentTimeMillis() / 1000 - timer.getLastAdTime() < 5);
        // Right after that stamp and within adShowTime, back shows no ad and finishes at once.
        studio.onBackPressed();
        assertTrue(studio.isFinishing());

        open();
        // The stamp is made due again, but the load now fails.
        timer.setLastAdTime(0);
        StubAds.failLoads = true;
        row(0).performClick();
        idle();
        assertEquals(video.getPath(), AdCounter.videoPath);
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(studio).getNextStartedActivity().getComponent().getClassName());
        // The failed load still plays the video, and the stamp stays at 0 because no ad was
        // dismissed.
        assertEquals(0, timer.getLastAdTime());
        StubAds.failLoads = false;
        // Loads work again and the stamp is still 0, so back waits for an ad before it finishes,
        // and the ad's dismissal stamps the time.
        studio.onBackPressed();
        assertFalse(studio.isFinishing());
        idle();
        assertTrue(studio.isFinishing());
        assertTrue(System.currentTimeMillis() / 1000 - timer.getLastAdTime() < 5);
    }
}
