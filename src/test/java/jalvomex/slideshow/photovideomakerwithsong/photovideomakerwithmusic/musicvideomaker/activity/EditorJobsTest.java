/*
 * Robolectric tests that drive the editor activity through its feature strip, pickers, song list,
 * watermark offer and back navigation, on photos and a tone song from TestMedia served by a
 * MediaStore provider. setUp starts the ad settings server and pauses the frame clock. It also
 * fixes every song's reported length at 20 s, builds the media, registers the provider, grants the
 * media permissions and resets the statics the activity keeps. Each test calls open first, which
 * fills the selection statics and launches the activity. feature and item then tap the strip and a
 * picker row, and idle advances the paused main looper in 50 ms steps so animations and posted
 * work run.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.gms.ads.StubAds;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import adsettings.AdSettingsServer;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.TestMedia;
import mediastore.MediaStoreProvider;
import unnamed.*;

/** Issue 10: the editor's features, on the editor as the arranging screen's Done opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards, so photos and songs cut in one
     * test do not reach the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Root made by TestMedia.make; open and the unreadable-song test build paths under it.
     */
    File media;
    /**
     * The editor under test, set by open; the helpers read its fields directly.
     */
    ActivityJalvoMex a;

    @Before
    public void setUp() throws Exception {
        // Started per test and stopped in tearDown; its url is handed to AdCounter before any
        // activity exists.
        AdSettingsServer.start(0);
        AdCounter.configUrl = AdSettingsServer.url();
        // The watermark flip loops forever; with the frame clock paused only idleFor moves it.
        ShadowChoreographer.setPaused(true);
        // Robolectric's player decodes nothing: every song reads as 20 s long, as TestMedia makes it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(20000, 0));
        // Five photos (0, 1, 3 and 4 in Camera, 2 in Trips) and a 20 s song, matching the 20000 ms
        // the player reports.
        media = TestMedia.make(tmp.newFolder(), 5, 20);
        MediaStoreProvider.setFolder(media);
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        // Registered under the "media" authority so the activity's media queries reach the folder
        // set just above.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
        // Static state from an earlier test would otherwise carry over: a removed watermark, a
        // chosen song, a strip position, a banner or failing ad loads.
        WatermarkFlipper.initialized = false;
        MusicTrack.selectedUri = null;
        FeatureGallery.currentPosition = 1;
        AdCounter.bannerView = null;
        StubAds.failLoads = false;
    }

    @After
    public void tearDown() {
        AdSettingsServer.stop();
    }

    /** Lets the clock run frame by frame, as the animators expect. */
    static void idle(long ms) {
        // Each 50 ms step runs the tasks and frame callbacks due in that slice, where one large
        // idleFor would skip intermediate frames; an amount that is not a multiple of 50
        // overshoots, e.g. idle(120) advances 150 ms.
        for (long t = 0; t < ms; t += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At least three rounds run even if done is already true, letting posted work settle;
        // after 300 rounds (15 s of looper time plus about 6 s of real sleep for worker threads)
        // the assert fails.
        for (int i = 0; i < 300 && (i < 3 || !done.getAsBoolean()); i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** As SwapperActivity's Done hands over: the paths decoded square into selectedBitmaps, then the Intent. */
    void open(int... photos) throws Exception {
        SelectedPathRegistry.selectedPaths.clear();
        Bitmap[] bitmaps = new Bitmap[photos.length];
        for (int i = 0; i < photos.length; i++) {
            // Same i % 3 == 2 rule TestMedia uses, so photo 2 resolves to Trips/photo2.jpg and
            // photo 3 to Camera/photo3.jpg.
            String path = new File(media, (photos[i] % 3 == 2 ? "Trips/photo" : "Camera/photo") + photos[i] + ".jpg").getPath();
            SelectedPathRegistry.selectedPaths.add(path);
            // Bitmap i lines up with selectedPaths entry i, which the editor relies on when both
            // are read by index.
            bitmaps[i] = BitmapTools.normalize(new BitmapTools(RuntimeEnvironment.getApplication()).loadScaled(640, 640, path));
        }
        PhotoSelectionActivity.selectedBitmaps = bitmaps;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", "1234");
        a = Robolectric.buildActivity(ActivityJalvoMex.class, intent).setup().get();
        // Returns only once the activity reports that its preview animation has started, so tests
        // begin on the first photo.
        waitFor(() -> a.animationStarted);
    }

    /** The preview's centre colour, as drawn. */
    int centre() {
        View v = a.videoLayout;
        // Draws the whole preview into an offscreen bitmap; the class's native graphics mode makes
        // these real pixels.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    static boolean near(int colour, int want) {
        // Compares the blue, green and red bytes (shifts 0, 8 and 16) with a tolerance of 40 each
        // and ignores alpha, since JPEG and filters shift colours slightly; red 0xFF0000 against
        // 0xF00A05 passes with differences of 15, 10 and 5.
        for (int s = 0; s < 24; s += 8) if (Math.abs((colour >> s & 255) - (want >> s & 255)) > 40) return false;
        return true;
    }

    static int photo(int n) {
        // Expected colour of photo n, since TestMedia fills photo n with COLORS[n].
        return TestMedia.COLORS[n].getRGB();
    }

    /** Taps the strip's feature at position p (1-based, as the strip counts). */
    void feature(int p) throws Exception {
        RecyclerView strip = a.pagerController.recyclerView;
        // Scrolling first makes the holder bound; findViewHolderForAdapterPosition returns null
        // for positions that are not laid out.
        strip.scrollToPosition(p);
        idle(100);
        strip.findViewHolderForAdapterPosition(p).itemView.performClick();
        idle(500);
    }

    /** Taps item sub of group g in the current feature's list. */
    void item(int g, int sub) throws Exception {
        FeatureAdapter f = a.currentFeatureAdapter;
        f.recyclerView.scrollToPosition(g);
        idle(100);
        // A sub of 0 taps the group's own row; any other value is used as a view id looked up
        // inside the expanded sub-items container.
        FeatureAdapter.ItemViewHolder h = f.getViewHolder(g);
        (sub == 0 ? h.itemView.findViewById(R.id.item_as_sub_item) : h.subItemsContainer.findViewById(sub)).performClick();
        idle(600);
    }

    int group(int effectId) {
        List<?> c = a.currentFeatureAdapter.featureData.categories;
        // Finds a group by the effectId of its first item rather than by position; an unknown id
        // throws an AssertionError carrying that id.
        for (int g = 0; g < c.size(); g++) if (((EffectItem) ((EffectGroup) c.get(g)).items.get(0)).effectId == effectId) return g;
        throw new AssertionError(effectId);
    }

    static String slides(List<Slide> list) {
        StringBuilder b = new StringBuilder();
        // Renders each slide as first/second with a trailing space, e.g. "1.0/2.0 ", so whole
        // lists compare as strings.
        for (Slide s : list) b.append(s.first).append('/').append(s.second).append(' ');
        return b.toString();
    }

    boolean touchable() {
        // True while bit 16 of the window flags is clear; tests check it after taps so that a
        // picker leaving the screen blocked fails.
        return (a.getWindow().getAttributes().flags & 16) == 0;
    }

    @Test
    public void previewPlaysTheSlideshowUnderTheFlippingWatermark() throws Exception {
        open(0, 1, 2, 3, 4);
        assertTrue(touchable());
        assertTrue(near(centre(), photo(0)));
        // 2.5 s still, 0.5 s transition, then the second photo.
        idle(3200);
        // 3200 ms leaves 200 ms after the 3 s switch for the transition to finish.
        assertTrue(near(centre(), photo(1)));
        WatermarkFlipper w = a.playbackController;
        assertEquals(View.VISIBLE, w.watermarkContainer.getVisibility());
        assertSame(WatermarkFlipper.watermarkBitmap, ((BitmapDrawable) w.backImage.getDrawable()).getBitmap());
        // The flip runs after each 2 s pause: within 600 ms the badge turns.
        float turned = 0;
        // Samples the rotation every 100 ms for 3 s and keeps the peak, because the badge turns
        // back; a peak above 90 degrees shows the back face was reached.
        for (int i = 0; i < 30; i++) {
            idle(100);
            turned = Math.max(turned, w.flipLayout.getRotationY());
        }
        assertTrue(turned > 90);
    }

    @Test
    public void eachFeatureOfTheStripOpensItsPicker() throws Exception {
        open(0, 1, 2, 3, 4);
        assertEquals(1, a.selectedFeature);
        // Positions 1 to 5 are list pickers with adapters; 6 and 7 are the speed and motion
        // panels, which have none.
        for (int p = 1; p <= 7; p++) {
            feature(p);
            assertEquals(p, a.selectedFeature);
            // Exactly one of the seven feature views is visible, the one at index p - 1.
            for (int i = 0; i < 7; i++) assertEquals(i == p - 1 ? View.VISIBLE : View.GONE, a.featureViews[i].getVisibility());
            if (p <= 5) {
                assertSame(a.featureAdapters[p - 1], ((RecyclerView) a.featureViews[p - 1]).getAdapter());
                assertSame(a.featureAdapters[p - 1], a.currentFeatureAdapter);
                assertTrue(a.currentFeatureAdapter.recyclerView.getChildCount() > 0);
            } else {
                assertNull(a.currentFeatureAdapter);
                assertSame(p == 6 ? a.featurePanel.panelView : a.effectsPanel.featureContainer, a.featureViews[p - 1]);
            }
            assertTrue(touchable());
        }
    }

    @Test
    public void transitionsPickedRandomExpandCollapseAndReshuffleChangeThePlayedSlides() throws Exception {
        open(0, 1, 2, 3, 4);
        feature(3);
        // Random at the start: a shuffled list of the unlocked transitions.
        assertEquals(-50, a.animationType);
        String random = slides(a.animationList);
        assertTrue(a.animationList.size() > 5);
        // Locked transitions (Window, 20) are never drawn at random.
        for (Slide slide : a.animationList) assertNotEquals(20f, slide.first, 0);
        View hint = a.findViewById(R.id.reshuffle_pop_image);
        // The group holding effect 0 leaves a single 0/0 slide, and the renderer shares that very
        // list with only DefaultTransition effects.
        item(group(0), 0);
        assertEquals("0.0/0.0 ", slides(a.animationList));
        assertEquals(View.GONE, hint.getVisibility());
        assertSame(a.animationList, a.videoRenderer.slides);
        for (Object e : a.videoRenderer.transitions.effects) assertTrue(e instanceof DefaultTransition);

        int move = group(1);
        // The first tap on a group with sub items expands it to five choices instead of choosing
        // one.
        item(move, 0);
        FeatureAdapter f = a.currentFeatureAdapter;
        assertTrue(f.getSubItem(move, 0).expanded);
        assertEquals(5, f.getViewHolder(move).subItemsContainer.getChildCount());
        assertTrue(touchable());
        // Tapping the child with id 2 picks slide 1/2 and swaps every renderer effect to
        // MoveTransition.
        item(move, 2);
        assertEquals("1.0/2.0 ", slides(a.animationList));
        for (Object e : a.videoRenderer.transitions.effects) assertTrue(e instanceof MoveTransition);
        // A second tap on the row collapses it but keeps its selection.
        item(move, 0);
        assertFalse(f.getSubItem(move, 0).expanded);
        assertEquals(0, f.getViewHolder(move).subItemsContainer.getChildCount());
        assertTrue(f.getSubItem(move, 0).selected);
        // The collapsed row shows its item 0, marked for the hidden selection.
        assertEquals(f.getSubItem(move, 0).name, f.getViewHolder(move).nameText.getText().toString());
        assertEquals(View.VISIBLE, f.getViewHolder(move).selectedImage.getVisibility());
        assertTrue(touchable());

        // Random again, then a reshuffle: a new order, and the toast that turns the hint off.
        item(0, 0);
        String first = slides(a.animationList);
        assertNotEquals(random, first);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // Tapping Random while it is already chosen counts as a reshuffle, bringing reshuffleCount
        // to 2.
        item(0, 0);
        assertNotEquals(first, slides(a.animationList));
        assertEquals(2, a.reshuffleCount);
        assertEquals("Transitions reshuffled", a.toastHelper.messageView.getText().toString());
        assertFalse(a.prefs.getBoolean("reshuffle_showing_enabled", true));
        assertEquals(View.GONE, hint.getVisibility());
        // The renderer holds at most five effects, i.e. the smaller of the list size and 5.
        assertEquals(a.animationList.size() > 4 ? 5 : a.animationList.size(), a.videoRenderer.transitions.effects.size());
    }

    @Test
    public void aFilterRecoloursThePreviewAndNoneGivesThePhotosBack() throws Exception {
        open(0, 1, 2, 3, 4);
        feature(2);
        // Effect 25 is found by id, so reordering the filter list does not break the test.
        item(group(25), 0);
        // Neopan is black and white: red turns grey, in the preview and in what is saved.
        int grey = centre();
        // Equal red and green bytes show that the pixel lost its hue.
        assertEquals(grey >> 16 & 255, grey >> 8 & 255);
        assertFalse(near(grey, photo(0)));
        // The renderer still reads the shared selectedBitmaps array rather than a separate copy.
        assertSame(PhotoSelectionActivity.selectedBitmaps, a.videoRenderer.bitmaps);
        item(group(0), 0);
        assertTrue(near(centre(), photo(0)));
        // Choosing none restores pixels equal to the copies kept in originalBitmaps.
        assertTrue(a.originalBitmaps[0].sameAs(a.videoRenderer.bitmaps[0]));
    }

    @Test
    public void particlesAndFramesShowOverThePreviewAndAFramesTextIsEdited() throws Exception {
        open(0, 1, 2, 3, 4);
        feature(1);
        // Particle row 1 loads an asset page into the WebView; opening that asset path throws if
        // the file is absent.
        item(1, 0);
        View web = a.findViewById(R.id.particle_web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        String url = shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/particles/"));
        a.getAssets().open(url.substring("file:///android_asset/".length())).close();
        // Row 0 is none and hides the particle view again.
        item(0, 0);
        assertEquals(View.GONE, web.getVisibility());

        feature(4);
        int celebration = group(1);
        // The first tap expands the Celebration group, and the second picks its child with id 4.
        item(celebration, 0);
        item(celebration, 4);
        ViewGroup frame = a.findViewById(R.id.frame_view);
        assertTrue(frame.getChildCount() > 1);
        assertNotNull(((android.widget.ImageView) frame.getChildAt(0)).getDrawable());
        FrameRenderer renderer = a.videoRenderer.frameLayer.renderer;
        assertFalse(renderer.editableIndices.isEmpty());
        TextView text = null;
        // Keeps the last frame child whose first child is a TextView with a click listener, the
        // editable text.
        for (int i = 0; i < frame.getChildCount(); i++) {
            View v = frame.getChildAt(i);
            if (v instanceof ViewGroup && ((ViewGroup) v).getChildAt(0) instanceof TextView
                    && ((ViewGroup) v).getChildAt(0).hasOnClickListeners()) text = (TextView) ((ViewGroup) v).getChildAt(0);
        }
        text.performClick();
        idle(500);
        // Clicking the text opens a dialog whose field is prefilled with the text's current value.
        Dialog editor = ShadowDialog.getLatestDialog();
        assertTrue(editor.isShowing());
        EditText field = editor.findViewById(R.id.main_edit_text_field);
        assertEquals(text.getText().toString(), field.getText().toString());
        field.setText("Party");
        editor.findViewById(R.id.text_editor_apply).performClick();
        idle(300);
        assertFalse(editor.isShowing());
        boolean shown = false;
        int startAligned = 0;
        // For each outlined text, the drawn layout's line start must match a freshly created
        // layout within half a pixel; at least one must show the new text, ignoring case.
        for (int i = 0; i < frame.getChildCount(); i++) {
            View v = frame.getChildAt(i);
            if (!(v instanceof ViewGroup) || !(((ViewGroup) v).getChildAt(0) instanceof OutlinedTextView)) continue;
            OutlinedTextView t = (OutlinedTextView) ((ViewGroup) v).getChildAt(0);
            shown |= t.getText().toString().equalsIgnoreCase("Party");
            // The shadow, outline and box layout starts its line where the text does.
            if (t.getTextAlignment() == View.TEXT_ALIGNMENT_VIEW_START) startAligned++;
            assertEquals(t.getText().toString(), t.getLayout().getLineLeft(0), t.createLayout(t.getPaint()).getLineLeft(0), 0.5f);
        }
        assertTrue(shown);
        assertTrue(startAligned > 0);
        // Choosing none removes every frame child.
        item(0, 0);
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void aDeviceSongIsPreviewedCutWithTheRangeBarAndBecomesTheMusic() throws Exception {
        open(0, 1, 2, 3, 4);
        feature(5);
        // Row 1 of the music picker opens the device song list, hides Done and stops the preview.
        item(1, 0);
        RecyclerView songs = a.songRecycler;
        assertEquals(View.VISIBLE, songs.getVisibility());
        assertEquals(View.GONE, a.doneButton.getVisibility());
        assertFalse(a.videoRenderer.started);
        idle(100);
        // Only song.mp3 is in Music, and it is listed by its name without the extension.
        assertEquals(1, songs.getAdapter().getItemCount());
        View row = songs.getChildAt(0);
        assertEquals("song", ((TextView) row.findViewById(R.id.inflate_allsong_textsongname)).getText().toString());
        row.findViewById(R.id.inflate_allsong_row).performClick();
        idle(200);
        assertTrue(SongListAdapter.mediaPlayer.isPlaying());
        row = songs.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_seek).getVisibility());
        // Drag the start thumb to a quarter and the end thumb to three quarters: 5 s to 15 s.
        CrystalRangeSeekbar bar = row.findViewById(R.id.rangeSeekbar);
        // Each drag lands 8 px past the quarter mark toward the middle; on the 20 s song a quarter
        // is 5 s, and the check allows 3 to 7 s and 13 to 17 s.
        drag(bar, 0, bar.getWidth() / 4f + 8);
        drag(bar, bar.getWidth(), bar.getWidth() * 3 / 4f - 8);
        SongListAdapter adapter = (SongListAdapter) songs.getAdapter();
        long from = adapter.seekPosition, to = adapter.lastDuration;
        assertTrue(from + " " + to, from > 3000 && from < 7000 && to > 13000 && to < 17000);
        assertEquals(RangeChangeListener.format(to - from), ((TextView) row.findViewById(R.id.tv_diff)).getText().toString());

        // Robolectric's retriever reads no file: it is told the cut's length, as a device would find it.
        long seconds = to / 1000 - from / 1000;
        // Where the activity writes the cut; the retriever is primed for this Uri before Add is
        // tapped.
        Uri cutUri = Uri.fromFile(new File(a.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "media/audio/music/temp.mp3"));
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(a, cutUri), MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        row.findViewById(R.id.linear_add_audio).performClick();
        waitFor(() -> songs.getVisibility() == View.GONE);
        File cut = new File(ActivityJalvoMex.outputAudioPath);
        assertEquals(cutUri, Uri.fromFile(cut));
        assertEquals(Uri.fromFile(cut), MusicTrack.selectedUri);
        // The cut file is decoded with FFmpeg, and its length in microseconds must be within 1.2 s
        // of the trimmed seconds.
        try (FFmpegFrameGrabber g = new FFmpegFrameGrabber(cut)) {
            g.start();
            assertEquals(seconds, g.getLengthInTime() / 1e6, 1.2);
        }
        assertEquals(1, a.musicType);
        assertEquals(MusicTrack.selectedUri, a.videoRenderer.music.uri);
        assertTrue(a.videoRenderer.started);
        // Shorter than the 15 s show, the whole cut plays, looping.
        assertEquals(seconds, a.videoRenderer.music.clipSeconds, 0);
        // endMs equals the clip length, so the loop covers the whole cut.
        assertEquals(seconds * 1000, a.videoRenderer.music.player.endMs);
        assertTrue(a.videoRenderer.music.player.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, a.doneButton.getVisibility());
    }

    /** A song that cannot be read is refused; a query narrows the list once the UI thread takes the result; rebinding the playing row keeps one ticker. */
    @Test
    public void aSongThatCannotBeReadIsRefusedAndAQueryFiltersTheListWithOneTicker() throws Exception {
        // 4000 zero bytes named .mp3 are listed as a song but cannot be decoded; the list shows
        // them as row 0.
        java.nio.file.Files.write(new File(media, "Music/bad.mp3").toPath(), new byte[4000]);
        open(0, 1, 2, 3, 4);
        feature(5);
        item(1, 0);
        idle(100);
        assertEquals(2, a.songRecycler.getAdapter().getItemCount());
        View row = a.songRecycler.getChildAt(0);
        assertEquals("bad", ((TextView) row.findViewById(R.id.inflate_allsong_textsongname)).getText().toString());
        row.findViewById(R.id.inflate_allsong_row).performClick();
        idle(200);
        // Adding the unreadable song raises a toast and changes nothing: the list stays open, no
        // uri is chosen and musicType remains 0.
        a.songRecycler.getChildAt(0).findViewById(R.id.linear_add_audio).performClick();
        waitFor(() -> "This song cannot be used".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.songRecycler.getVisibility());
        assertNull(MusicTrack.selectedUri);
        assertEquals(0, a.musicType);

        SongListAdapter adapter = (SongListAdapter) a.songRecycler.getAdapter();
        // Each tap restarts the song and rebinds every row, the playing one too.
        for (int i = 0; i < 3; i++) {
            a.songRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.inflate_allsong_row).performClick();
            idle(400);
        }
        // Repeated rebinding of the playing row must leave a single ticker queued, not one per
        // bind.
        assertEquals(1, tickers());
        // A device filters on a worker thread (Robolectric's filter() runs all at once): the rows stay
        // as shown until publishResults hands the result to the UI thread.
        SongListAdapter.SongFilter filter = (SongListAdapter.SongFilter) adapter.getFilter();
        // Running only performFiltering on another thread must leave the adapter's rows untouched.
        Thread worker = new Thread(() -> filter.performFiltering("son"));
        worker.start();
        worker.join();
        assertEquals(2, adapter.getItemCount());
        // filter runs both the filtering and publishResults, after which only "song" matches
        // "son".
        filter.filter("son");
        idle(400);
        assertEquals(1, adapter.getItemCount());
        assertEquals("song", ((TextView) a.songRecycler.getChildAt(0).findViewById(R.id.inflate_allsong_textsongname)).getText().toString());
    }

    /** Song-row tickers waiting on the main thread. */
    static int tickers() {
        int n = 0;
        // Walks the main queue's private linked list of pending messages through its mMessages and
        // next fields, counting those whose callback is a PlaybackTicker.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() instanceof SongListAdapter.SongViewHolder.PlaybackTicker) n++;
        }
        return n;
    }

    void drag(View v, float from, float to) {
        // All three events share one down time with metastate 0; the move at the midpoint gives
        // the bar a drag between press and release.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2}, {MotionEvent.ACTION_UP, to}}) {
            MotionEvent m = MotionEvent.obtain(t, t, (int) e[0], e[1], y, 0);
            v.dispatchTouchEvent(m);
            m.recycle();
        }
    }

    @Test
    public void speedAndMotionChangeHowThePreviewPlays() throws Exception {
        open(0, 1, 2, 3, 4);
        feature(6);
        // Level index 3 stores 0.5 in both the activity and the renderer.
        a.featurePanel.levelViews[3].performClick();
        assertEquals(0.5f, a.speed, 0);
        assertEquals(0.5f, a.videoRenderer.speed, 0);
        // At 2x the second photo shows after 1.25 s + 0.5 s; at 1x it would take 3 s.
        idle(2000);
        // 2000 ms clears the 1.75 s switch by 250 ms.
        assertTrue(near(centre(), photo(1)));

        feature(7);
        // Turning motion off marks the renderer not ready and returns the view to scale 1 within a
        // second; turning it on again zooms back in.
        a.effectsPanel.onOffController.performClick();
        assertFalse(a.effectsPanel.motionOn);
        assertFalse(a.videoRenderer.ready);
        assertEquals("Motion is off", a.effectsPanel.notifier.messageView.getText().toString());
        idle(1000);
        assertEquals(1f, a.videoRenderer.viewState.view.getScaleX(), 0);
        a.effectsPanel.onOffController.performClick();
        idle(1000);
        assertTrue(a.videoRenderer.viewState.view.getScaleX() > 1f);
    }

    @Test
    public void withOnePhotoTheStripStartsAtFiltersAndSpeedAndMotionAreNotOffered() throws Exception {
        // A single photo (index 3, yellow) opens on Filters with one -200/0 slide.
        open(3);
        assertEquals(2, a.selectedFeature);
        assertEquals("-200.0/0.0 ", slides(a.animationList));
        feature(6);
        // With one photo, speed taps leave speed at 1; the motion toggle still flips the panel
        // flag, but motion stays disabled in the activity.
        a.featurePanel.levelViews[3].performClick();
        assertEquals(1f, a.speed, 0);
        feature(7);
        a.effectsPanel.onOffController.performClick();
        assertTrue(a.effectsPanel.motionOn);
        assertFalse(a.motionEnabled);
        assertTrue(near(centre(), photo(3)));
    }

    @Test
    public void withoutTheMediaPermissionTheEditorCloses() throws Exception {
        // Denying READ_MEDIA_IMAGES makes the editor finish during setup, before any preview
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_MEDIA_IMAGES");
        PhotoSelectionActivity.selectedBitmaps = new Bitmap[]{Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)};
        assertTrue(Robolectric.buildActivity(ActivityJalvoMex.class, new Intent()).setup().get().isFinishing());
    }

    /**
     * Checks that the save intent carries the project folder for "1234", the same slides, the
     * frame, music and particle types, motion on and speed 1, then returns it.
     */
    Intent assertSaveStarted() {
        Intent save = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoSaveActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(FileUtils.getChildDirectory(FileUtils.getAppDirectory(a), "1234").getAbsolutePath(), save.getStringExtra("file_dir"));
        assertEquals(slides(a.animationList), slides((List<Slide>) save.getSerializableExtra("animations_list")));
        assertEquals(a.frameType, save.getIntExtra("frame_type", -1));
        assertEquals(a.musicType, save.getIntExtra("music_type", -1));
        assertEquals(a.particleType, save.getIntExtra("particle_type", -1));
        assertTrue(save.getBooleanExtra("motion", false));
        assertEquals(1f, save.getFloatExtra("speed", 0), 0);
        return save;
    }

    @Test
    public void doneOffersTheRewardedAdSavingWithTheWatermarkOrClosing() throws Exception {
        open(0, 1, 2, 3, 4);
        a.doneButton.performClick();
        Dialog offer = a.watermarkDialog;
        assertTrue(offer.isShowing());
        // Cancelling the offer starts nothing.
        offer.findViewById(R.id.img_view_cancel).performClick();
        assertFalse(offer.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.doneButton.performClick();
        // Saving with the watermark starts the save screen and leaves WatermarkFlipper
        // uninitialized.
        a.watermarkDialog.findViewById(R.id.lin_Cancel).performClick();
        assertSaveStarted();
        assertFalse(WatermarkFlipper.initialized);
        assertFalse(a.watermarkDialog.isShowing());

        // The ad fails to load: the offer stays and says so.
        StubAds.failLoads = true;
        a.doneButton.performClick();
        // When the ad fails to load, the dialog stays open, a retry toast shows and the loading
        // spinner hides.
        a.watermarkDialog.findViewById(R.id.lin_unloack).performClick();
        idle(100);
        assertTrue(a.watermarkDialog.isShowing());
        assertEquals("Please Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.watermarkDialog.findViewById(R.id.progress_loading).getVisibility());

        // Watched to the end, it removes the watermark, and Done then saves without asking.
        StubAds.failLoads = false;
        a.watermarkDialog.findViewById(R.id.lin_unloack).performClick();
        idle(100);
        assertFalse(a.watermarkDialog.isShowing());
        assertTrue(WatermarkFlipper.initialized);
        assertSame(WatermarkFlipper.plainBitmap, WatermarkFlipper.watermarkBitmap);
        // The preview's badge takes the plain face at its next turn.
        idle(5200);
        assertSame(WatermarkFlipper.plainBitmap, ((BitmapDrawable) a.playbackController.backImage.getDrawable()).getBitmap());
        Dialog last = a.watermarkDialog;
        a.doneButton.performClick();
        // After the reward, Done creates no new dialog and saves at once.
        assertSame(last, a.watermarkDialog);
        assertSaveStarted();
    }

    @Test
    public void backLeavesTheSongListFirstThenTheEditor() throws Exception {
        open(0, 1, 2, 3, 4);
        feature(5);
        item(1, 0);
        // Sets a strip position and a chosen song so the test can check that leaving resets them.
        FeatureGallery.currentPosition = 5;
        MusicTrack.selectedUri = Uri.parse("file:///x.mp3");
        // The on-screen back closes only the song list and restarts the preview; the system back
        // then finishes the activity, clearing selectedUri and restoring strip position 1.
        a.findViewById(R.id.back).performClick();
        assertEquals(View.GONE, a.songRecycler.getVisibility());
        assertEquals(View.VISIBLE, a.doneButton.getVisibility());
        assertTrue(a.videoRenderer.started);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(MusicTrack.selectedUri);
        assertEquals(1, FeatureGallery.currentPosition);
    }
}
