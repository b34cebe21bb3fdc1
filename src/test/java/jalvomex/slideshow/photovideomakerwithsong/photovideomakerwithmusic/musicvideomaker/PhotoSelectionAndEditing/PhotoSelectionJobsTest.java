/*
 * Tests the photo picker and the arrange screen in Robolectric, against eight generated photos
 * served by a media-store provider from a temporary folder. Selection lists, ad counters and stub
 * ad flags are static and outlive a single test, so setUp resets them before each one. Helpers
 * open the picker once its lists and thumbnails are loaded, tap grid cells and wait for the
 * bitmaps, and replay touch gestures. waitFor advances the main looper while background work runs.
 * The assertions cover selection order, strip contents, limit messages, the hand-over to the
 * editor, and the ad rules on Next, Done and Back.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import adsettings.AdSettingsServer;
import com.google.android.gms.ads.StubAds;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.TestMedia;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe.SwapperActivity;
import mediastore.MediaStoreProvider;
import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.SelectedPathRegistry;
import unnamed.TempPhotoTask;

/** Issue 9: choosing photos and arranging them, from the home screen's start of the picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSelectionJobsTest {
    /**
     * A new temporary folder for each test, removed afterwards, holds the generated media.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File media;
    /**
     * The picker's controller is kept so a test can drive its pause, stop, restart and resume.
     */
    ActivityController<PhotoSelectionActivity> picker;

    @Before
    public void setUp() throws Exception {
        AdSettingsServer.start(0);
        AdCounter.configUrl = AdSettingsServer.url();
        // Grid order is newest first: cell p shows photo (7 - p); photos 2 and 5 are in Trips.
        media = TestMedia.make(tmp.newFolder(), 8, 1);
        // The provider serves this folder as the media store; it is registered next.
        MediaStoreProvider.setFolder(media);
        ProviderInfo info = new ProviderInfo();
        // "media" is the media store's authority, so the app's media-store queries reach this
        // provider.
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        // The media read permissions are granted up front, so the picker doesn't close for lack of
        // them; the last test denies one to cover that path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        // Static state survives between tests in the same process, so the selection, banner, click
        // count and ad flags are reset before each test.
        SelectedPathRegistry.selectedPaths.clear();
        AdCounter.bannerView = null;
        AdCounter.clickCount = 0;
        // As the tests below use it, true selects the count rule for interstitials and false the
        // time rule.
        AdCounter.clickableAds = true;
        StubAds.failLoads = false;
        StubAds.failShows = false;
    }

    @After
    public void tearDown() {
        AdSettingsServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Always runs at least 5 rounds, even when done is already true, so work posted by the
        // last action gets to run. It runs at most 300 rounds of 100 ms looper time plus a 20 ms
        // sleep: 30 s of looper time and 6 s of real time.
        for (int i = 0; i < 300 && (i < 5 || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // done is checked once more after the loop, so running out of rounds fails with "timed
        // out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The picker as the home screen starts it, once albums, grid and thumbnails have loaded. */
    PhotoSelectionActivity open(boolean story) throws Exception {
        // The static mode flag is set before the activity is built. As the tests check, true is
        // photo story (exactly two photos) and false is slideshow (at least five).
        AdCounter.photoSelectionFlag = story;
        picker = Robolectric.buildActivity(PhotoSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoSelectionActivity.class)).setup();
        PhotoSelectionActivity a = picker.get();
        // The picker is ready when the album list has an adapter, the gallery has stopped loading,
        // and the first cell shows a thumbnail.
        waitFor(() -> a.albumList.getAdapter() != null && !a.photoGallery.busy && cell(a, 0) != null
                && cell(a, 0).getDrawable() != null);
        return a;
    }

    static ImageView cell(PhotoSelectionActivity a, int position) {
        // Returns null while that position is not laid out, and the waits rely on this.
        View item = a.photosGrid.getLayoutManager().findViewByPosition(position);
        return item == null ? null : (ImageView) item.findViewById(R.id.image);
    }

    /** Taps grid cells, then waits until each selected photo's bitmap is made. */
    static void tap(PhotoSelectionActivity a, int... positions) throws Exception {
        for (int p : positions) {
            // Each cell must be laid out with its thumbnail before its item view, the image's
            // parent, is clicked.
            waitFor(() -> cell(a, p) != null && cell(a, p).getDrawable() != null);
            ((View) cell(a, p).getParent()).performClick();
        }
        // Each selected photo gets a TempPhotoTask, whose ready flag turns true once its bitmap
        // has been made.
        waitFor(() -> PhotoSelectionActivity.selectedPhotos.stream().allMatch(t -> ((TempPhotoTask) t).ready));
    }

    String photo(int n) {
        // Matches how TestMedia lays out files as this test reads them: a photo whose number
        // leaves 2 when divided by 3 is in Trips, the rest in Camera. So photo(5) is
        // Trips/photo5.jpg and photo(7) is Camera/photo7.jpg.
        return new File(media, (n % 3 == 2 ? "Trips/photo" : "Camera/photo") + n + ".jpg").getAbsolutePath();
    }

    static List<String> taskPaths() {
        List<String> paths = new ArrayList<>();
        // The paths come out in the order of the static task list, which the strip and the editor
        // follow.
        for (Object t : PhotoSelectionActivity.selectedPhotos) paths.add(((TempPhotoTask) t).path);
        return paths;
    }

    /** The bitmaps handed to the editor are square and show photos n..., in that order. */
    static void assertHandedOver(int... photos) {
        Bitmap[] bitmaps = PhotoSelectionActivity.selectedBitmaps;
        assertEquals(photos.length, bitmaps.length);
        for (int i = 0; i < photos.length; i++) {
            assertEquals(bitmaps[i].getHeight(), bitmaps[i].getWidth());
            // The centre pixel is compared with the colour TestMedia used for that photo. The y
            // coordinate also uses the width, which equals the height once the bitmap is known to
            // be square.
            int pixel = bitmaps[i].getPixel(bitmaps[i].getWidth() / 2, bitmaps[i].getWidth() / 2), want = TestMedia.COLORS[photos[i]].getRGB();
            // Shifts 0, 8 and 16 compare blue, green and red, each of which may differ by at most
            // 11 to allow for JPEG loss and scaling; alpha is not compared.
            for (int shift = 0; shift < 24; shift += 8) {
                assertTrue("photo " + i, Math.abs((pixel >> shift & 255) - (want >> shift & 255)) < 12);
            }
        }
    }

    static void assertEditorOpened(Activity from, String folder) {
        // Takes the next start recorded on this activity; if none was recorded, the following line
        // throws a NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(ActivityJalvoMex.class.getName(), started.getComponent().getClassName());
        assertEquals(folder, started.getStringExtra("video_creation_folder_name"));
    }

    static void assertMessage(String title) {
        // The latest AlertDialog is checked and then dismissed, so the next check must find a
        // newly shown one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle());
        dialog.dismiss();
    }

    static void touch(View root, int action, float[] at) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at window coordinates, with the same down time and event time.
        // The view tree handles it within the dispatch call.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        root.dispatchTouchEvent(event);
        // Events from obtain come from a pool, so each one is recycled after dispatch.
        event.recycle();
    }

    static float[] centre(View v, float dx) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // Returns the window coordinates of the view's centre, moved right by dx: a 100-pixel-wide
        // view at x = 20 gives 70 + dx.
        return new float[]{xy[0] + v.getWidth() / 2f + dx, xy[1] + v.getHeight() / 2f};
    }

    /** A user's long press on one view, a drag to a point, and the lift. */
    static void longPressDrag(Activity a, float[] from, float[] to) throws Exception {
        // Events go to the decor view, so they pass through the whole window as a finger's would.
        View root = a.getWindow().getDecorView();
        // Robolectric draws no frames; a drawn frame lets a scroll view finish its (empty) scroll.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        touch(root, MotionEvent.ACTION_DOWN, from);
        // Idling past the tap and long-press timeouts, plus 200 ms, lets the long press fire
        // before the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 200));
        for (int i = 1; i <= 4; i++) {
            // Four moves, at a quarter, a half, three quarters and all of the way, each followed
            // by 50 ms of looper time so the drag can follow them.
            touch(root, MotionEvent.ACTION_MOVE, new float[]{from[0] + (to[0] - from[0]) * i / 4, from[1] + (to[1] - from[1]) * i / 4});
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touch(root, MotionEvent.ACTION_UP, to);
        // After the lift, waitFor just settles the work the drop started.
        waitFor(() -> true);
    }

    @Test
    public void albumListShowsTheFoldersWithCountsAndChoosingOneShowsItsPhotos() throws Exception {
        PhotoSelectionActivity a = open(false);
        // All Photos is shown first, with all eight photos.
        assertEquals(8, a.photoGallery.adapter.getItemCount());
        a.albumButton.performClick();
        // The album list slides in, and it is fully open when its y reaches 0.
        waitFor(() -> a.albumList.getY() == 0);
        List<String> rows = new ArrayList<>(), counts = new ArrayList<>();
        for (int i = 0; i < a.albumList.getChildCount(); i++) {
            rows.add(((TextView) a.albumList.getChildAt(i).findViewById(R.id.album_name)).getText().toString());
            counts.add(a.albumPicker.albums.get(i).get("count"));
        }
        assertEquals(Arrays.asList("All Photos", "Trips", "Camera"), rows);
        // The counts are strings in the album maps: 8 in all, 2 in Trips (photos 2 and 5) and 6 in
        // Camera.
        assertEquals(Arrays.asList("8", "2", "6"), counts);

        // Choosing row 1, Trips, reloads the gallery with just its two photos.
        a.albumList.performItemClick(a.albumList.getChildAt(1), 1, 1);
        waitFor(() -> !a.photoGallery.busy && a.photoGallery.adapter.getItemCount() == 2 && cell(a, 1) != null
                && cell(a, 1).getDrawable() != null);
        assertEquals("Trips", a.albumNameText.getText().toString());
        // Newest first, so photo 5 comes before photo 2.
        assertEquals(photo(5), a.photoGallery.adapter.items.get(0).get("path"));
        assertEquals(photo(2), a.photoGallery.adapter.items.get(1).get("path"));
    }

    @Test
    public void tappedPhotosFillTheStripInOrderAndRemoveAndDragKeepPhotosAndPathsTogether() throws Exception {
        PhotoSelectionActivity a = open(false);
        // Cells 0, 1 and 2 show photos 7, 6 and 5, because the grid is newest first.
        tap(a, 0, 1, 2);
        assertEquals(Arrays.asList(photo(7), photo(6), photo(5)), taskPaths());
        // The static path list must match the task list, order included.
        assertEquals(taskPaths(), SelectedPathRegistry.selectedPaths);
        assertEquals("Add Photos (3)", a.topBar.addPhotoText.getText().toString());

        ReorderLinearLayout strip = a.selectedStrip.itemLayout;
        // Waits until the third strip item is laid out and has grown to full scale, so its
        // siblings have their final positions.
        waitFor(() -> strip.getChildAt(2).getWidth() > 0 && strip.getChildAt(2).getScaleX() == 1);
        // Clicking a strip item removes that photo; here it is the middle one, photo 6.
        strip.getChildAt(1).performClick();
        waitFor(() -> true);
        assertEquals(Arrays.asList(photo(7), photo(5)), taskPaths());
        assertEquals(taskPaths(), SelectedPathRegistry.selectedPaths);
        assertEquals(2, strip.getChildCount());

        View first = strip.getChildAt(0);
        // Drops the first item a third of an item's width past the second's centre; the assertions
        // expect the two to swap.
        longPressDrag(a, centre(first, 0), centre(strip.getChildAt(1), first.getWidth() / 3f));
        assertEquals(Arrays.asList(photo(5), photo(7)), taskPaths());
        assertEquals(taskPaths(), SelectedPathRegistry.selectedPaths);
        for (int i = 0; i < 2; i++) {
            // Each strip child must be the very view its task holds, so views and tasks moved
            // together.
            assertTrue(strip.getChildAt(i) == ((TempPhotoTask) PhotoSelectionActivity.selectedPhotos.get(i)).itemView);
        }
    }

    @Test
    public void nextWithTooFewOrTooManyPhotosSaysSoAndStays() throws Exception {
        PhotoSelectionActivity slideshow = open(false);
        // Four photos are one short of the slideshow minimum of five.
        tap(slideshow, 0, 1, 2, 3);
        slideshow.topBar.nextButton.performClick();
        waitFor(() -> true);
        assertMessage("Select Minimum 5 Images");
        // Nothing was started, and the picker stays open.
        assertNull(shadowOf(slideshow).getNextStartedActivity());
        assertFalse(slideshow.isFinishing());
        slideshow.finish();

        PhotoSelectionActivity story = open(true);
        // In story mode, one photo is not enough for Next; the message shown is titled Maximum 2
        // Images.
        tap(story, 0);
        story.topBar.nextButton.performClick();
        waitFor(() -> true);
        assertMessage("Maximum 2 Images");
        // Two more taps fill the story and refuse the extra photo: the selection stays at two and
        // a Make Photo Story message is showing.
        tap(story, 1, 2);
        assertMessage("Make Photo Story");
        assertEquals(2, PhotoSelectionActivity.selectedPhotos.size());
        assertNull(shadowOf(story).getNextStartedActivity());
        assertFalse(story.isFinishing());
    }

    @Test
    public void photoStoryTwoPhotosNextOpensTheEditorWithThem() throws Exception {
        PhotoSelectionActivity a = open(true);
        // Cells 3 and 0 are photos 4 and 7, and the editor must get them in tap order.
        tap(a, 3, 0);
        a.topBar.nextButton.performClick();
        waitFor(() -> true);
        assertEditorOpened(a, a.videoFolderName);
        assertHandedOver(4, 7);
    }

    @Test
    public void slideshowNextArrangesThenDoneOpensTheEditorInTheGridsOrder() throws Exception {
        PhotoSelectionActivity a = open(false);
        // Six photos, numbered 7 down to 2.
        tap(a, 0, 1, 2, 3, 4, 5);
        // Two visits to the arrange screen: the first goes back to the picker with two Back
        // presses, the second ends with Done.
        for (int visit = 0; visit < 2; visit++) {
            a.topBar.nextButton.performClick();
            waitFor(() -> true);
            Intent arrange = shadowOf(a).getNextStartedActivity();
            assertEquals(SwapperActivity.class.getName(), arrange.getComponent().getClassName());
            // The picker is paused and stopped as it would be when covered, so the later restart
            // and resume are valid moves.
            picker.pause().stop();
            SwapperActivity swapper = Robolectric.buildActivity(SwapperActivity.class, arrange).setup().get();
            waitFor(() -> swapper.gridView.getChildCount() == 6);
            // On both visits the arrange screen starts in tap order, so a rearrangement left
            // through Back is not kept.
            assertEquals(Arrays.asList(photo(7), photo(6), photo(5), photo(4), photo(3), photo(2)), swapper.adapter.paths);

            // Dragging the first tile onto the third moves photo 7 to index 2, and photos 6 and 5
            // move up one place.
            longPressDrag(swapper, centre(swapper.gridView.getChildAt(0), 0), centre(swapper.gridView.getChildAt(2), 0));
            assertEquals(Arrays.asList(photo(6), photo(5), photo(7), photo(4), photo(3), photo(2)), SelectedPathRegistry.selectedPaths);
            if (visit == 0) {
                swapper.findViewById(R.id.back).performClick();
                // The first Back press leaves the screen open; the second closes it.
                assertFalse(swapper.isFinishing());
                swapper.findViewById(R.id.back).performClick();
                waitFor(swapper::isFinishing);
                // Brings the picker back as it would be once the arrange screen closes, then waits
                // for its reloads.
                picker.restart().resume();
                waitFor(() -> !a.photoGallery.busy && !a.albumPicker.busy);
                assertEquals(6, a.selectedStrip.itemLayout.getChildCount());
            } else {
                swapper.findViewById(R.id.done).performClick();
                waitFor(() -> shadowOf(swapper).peekNextStartedActivity() != null);
                assertEditorOpened(swapper, swapper.folderName);
                // The editor gets the rearranged order, not the grid's.
                assertHandedOver(6, 5, 7, 4, 3, 2);
            }
        }
    }

    @Test
    public void storyNextGoesThroughTheInterstitialRulesAndWaitsForTheBitmaps() throws Exception {
        PhotoSelectionActivity a = open(true);
        // A task that blocks on this latch is put on the picker's executor before the taps, so the
        // bitmaps are not yet made when Next is pressed; countDown releases it.
        CountDownLatch hold = new CountDownLatch(1);
        a.executor.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        for (int p = 0; p < 2; p++) {
            // The cells are clicked without tap's wait for ready bitmaps, which the blocked
            // executor would never satisfy.
            waitFor(() -> cell(a, 1) != null && cell(a, 1).getDrawable() != null);
            ((View) cell(a, p).getParent()).performClick();
        }
        // Count rule, second click: the bitmaps are not made yet, so a spinner waits for them,
        // then the interstitial is shown and closing it opens the editor.
        AdCounter.clickCount = 1;
        a.topBar.nextButton.performClick();
        waitFor(() -> true);
        // A dialog is showing, and no screen has started yet.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Releasing the executor lets the waiting flow go on to the editor.
        hold.countDown();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEditorOpened(a, a.videoFolderName);
        assertHandedOver(7, 6);
        assertEquals(2, AdCounter.clickCount);

        // Count rule at the limit: the count wraps and the editor opens without an ad.
        a.topBar.nextButton.performClick();
        // Checked without any settling, so the editor starts during the click itself.
        assertEditorOpened(a, a.videoFolderName);
        assertEquals(0, AdCounter.clickCount);

        // Time rule: an ad that fails to load still opens the editor; a shown one stamps its time.
        AdCounter.clickableAds = false;
        StubAds.failLoads = true;
        a.topBar.nextButton.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEditorOpened(a, a.videoFolderName);
        // A new AdTimer on the same activity reads the stored time, which is still 0 because no ad
        // was shown.
        assertEquals(0, new AdTimer(a).getLastAdTime());
        StubAds.failLoads = false;
        a.topBar.nextButton.performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEditorOpened(a, a.videoFolderName);
        assertTrue(new AdTimer(a).getLastAdTime() > 0);
        // Within the interval after that ad, Next starts the editor during the click.
        a.topBar.nextButton.performClick();
        assertEditorOpened(a, a.videoFolderName);
    }

    @Test
    public void arrangingDoneAndBackGoThroughTheInterstitialRules() throws Exception {
        // Seeds the paths of photos 7 down to 3 directly, then builds the arrange screen without
        // an intent.
        for (int i = 7; i > 2; i--) SelectedPathRegistry.selectedPaths.add(photo(i));
        SwapperActivity s = Robolectric.buildActivity(SwapperActivity.class).setup().get();
        // Time rule, no ad yet: Done shows one, closing it stamps its time and opens the editor.
        AdCounter.clickableAds = false;
        s.findViewById(R.id.done).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEditorOpened(s, s.folderName);
        assertHandedOver(7, 6, 5, 4, 3);
        // The screen's own timer now holds the time of the ad that was shown.
        assertTrue(s.adTimer.getLastAdTime() > 0);
        // Within the interval: straight to the editor.
        s.findViewById(R.id.done).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEditorOpened(s, s.folderName);
        // Count rule, second click, the ad fails to load: the editor opens all the same.
        AdCounter.clickableAds = true;
        AdCounter.clickCount = 1;
        StubAds.failLoads = true;
        s.findViewById(R.id.done).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEditorOpened(s, s.folderName);
        // The ad loads but fails to show, by either rule: the editor opens, and no time is stamped.
        StubAds.failLoads = false;
        StubAds.failShows = true;
        AdCounter.clickCount = 1;
        s.findViewById(R.id.done).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEditorOpened(s, s.folderName);
        AdCounter.clickableAds = false;
        // Clearing the stamp makes the time rule ask for an ad again.
        s.adTimer.setLastAdTime(0);
        s.findViewById(R.id.done).performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertEditorOpened(s, s.folderName);
        // A failed show leaves the stamp at 0.
        assertEquals(0, s.adTimer.getLastAdTime());
        StubAds.failShows = false;
        AdCounter.clickableAds = true;
        // Back at the second click: the ad is shown, then the screen closes, dropping the paths.
        StubAds.failLoads = false;
        AdCounter.clickCount = 1;
        s.findViewById(R.id.back).performClick();
        // The close waits for the ad, so the screen is not yet finishing right after the click.
        assertFalse(s.isFinishing());
        waitFor(s::isFinishing);
        assertTrue(SelectedPathRegistry.selectedPaths.isEmpty());
    }

    @Test
    public void pickerWithoutPhotosSaysSoAndWithoutPermissionCloses() throws Exception {
        // An empty folder, so the media store lists no photos.
        MediaStoreProvider.setFolder(tmp.newFolder());
        PhotoSelectionActivity a = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
        waitFor(() -> !a.albumPicker.busy && !a.photoGallery.busy);
        // With no photos, the message is shown and the album list is hidden.
        assertEquals(View.VISIBLE, a.noPhotosMessage.getVisibility());
        assertEquals(View.GONE, a.albumList.getVisibility());
        assertEquals(0, a.photoGallery.adapter.getItemCount());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_MEDIA_IMAGES");
        // With the images permission denied, a new picker is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get().isFinishing());
    }
}
