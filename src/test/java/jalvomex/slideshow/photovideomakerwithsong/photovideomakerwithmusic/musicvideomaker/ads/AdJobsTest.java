package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StubAds;
import com.google.android.gms.ads.nativead.NativeAdView;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adsettings.AdSettingsServer;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.TestMedia;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.MyFirstActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.MyStudioActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.PlayVideoActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.SplashActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.VideoSaveActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe.SwapperActivity;
import mediastore.MediaStoreProvider;
import unnamed.AdCounter;
import unnamed.BitmapTools;
import unnamed.FileUtils;
import unnamed.SelectedPathRegistry;
import unnamed.Slide;
import unnamed.WatermarkFlipper;

/** Issue 13: the ad rules, driven by the settings the ad-settings stand-in serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Application app;
    ActivityController<MyFirstActivity> homeController;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AdSettingsServer.start(0);
        AdSettingsServer.reset();
        AdCounter.configUrl = AdSettingsServer.url();
        AdCounter.clickCount = 0;
        AdCounter.adLoadCount = 0;
        AppOpenManager.isShowingAd = false;
        WatermarkFlipper.initialized = false;
        StubAds.failLoads = false;
        StubAds.failShows = false;
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
    }

    @After
    public void tearDown() {
        AdSettingsServer.stop();
        StubAds.failLoads = false;
        AdCounter.bigBannerShow = false;
    }

    /** The served settings with one value changed. */
    static String with(String body, String key, Object value) {
        return body.replaceAll("\"" + key + "\":[^,}]*", "\"" + key + "\":" + value);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    Intent opened(Class<? extends Activity> screen) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    void nothingOpened() {
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Launches the app from the splash with the given settings served; returns the home screen. */
    MyFirstActivity home(String settings) throws Exception {
        AdSettingsServer.setBody(settings);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> splash.get().isFinishing());
        homeController = Robolectric.buildActivity(MyFirstActivity.class, opened(MyFirstActivity.class)).setup();
        splash.pause().stop().destroy();
        return homeController.get();
    }

    /** A press that goes through an interstitial: loading dialog, the ad, then the action on its dismissal. */
    void pressThroughAd(View button, Class<? extends Activity> next) {
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(before, loading);
        assertTrue(loading.isShowing());
        nothingOpened();
        idle();
        assertFalse(loading.isShowing());
        opened(next);
    }

    /** A press that goes straight on: no loading dialog, the action at once. */
    void pressStraight(View button, Class<? extends Activity> next) {
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
        opened(next);
    }

    /** Job 1: with click_count 4 served, the 2nd press shows an ad, the action follows its dismissal, the 4th wraps. */
    @Test
    public void interstitialByClickCountShowsOnTheCountedClickAndWraps() throws Exception {
        MyFirstActivity home = home(with(with(AdSettingsServer.getBody(), "click_count", 4), "admob_int2", "\"int-two\""));
        assertEquals(4, AdCounter.clickCountLimit);
        View story = home.findViewById(R.id.photo_story_button);
        View slideshow = home.findViewById(R.id.slideshow_button);
        View studio = home.findViewById(R.id.my_studio_button);

        pressStraight(story, PhotoSelectionActivity.class);
        slideshow.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        while (home.interstitialAd == null) shadowOf(Looper.getMainLooper()).runOneTask();
        // Loaded and shown: the dialog is gone but the button's action waits for the dismissal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        nothingOpened();
        idle();
        opened(PhotoSelectionActivity.class);
        assertFalse(AdCounter.photoSelectionFlag);

        pressStraight(studio, MyStudioActivity.class);
        pressStraight(story, PhotoSelectionActivity.class);
        assertEquals(0, AdCounter.clickCount);
        // The count is shared by every button and starts over: the next 2nd press shows an ad again.
        pressStraight(story, PhotoSelectionActivity.class);
        pressThroughAd(studio, MyStudioActivity.class);
        // Each load moves on to the next served interstitial id.
        assertEquals(2, AdCounter.adLoadCount);
        assertEquals("int-two", AdCounter.interstitialAdId);
    }

    /** Job 2: with clickeble_ads off, an ad only once ad_show_time seconds have passed, on any screen. */
    @Test
    public void interstitialByTimeShowsOnlyAfterTheIntervalAcrossScreens() throws Exception {
        String settings = with(with(AdSettingsServer.getBody(), "clickeble_ads", false), "ad_show_time", 45);
        MyFirstActivity home = home(settings);
        assertFalse(AdCounter.clickableAds);
        assertEquals(45, AdCounter.adShowTime);
        int now = (int) (System.currentTimeMillis() / 1000);

        pressThroughAd(home.findViewById(R.id.my_studio_button), MyStudioActivity.class);
        int stamped = home.adTimer.getLastAdTime();
        assertTrue(stamped >= now);
        pressStraight(home.findViewById(R.id.photo_story_button), PhotoSelectionActivity.class);
        pressStraight(home.findViewById(R.id.slideshow_button), PhotoSelectionActivity.class);

        // My Studio reads the same time: its Back goes straight within the interval...
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        Dialog before = ShadowDialog.getLatestDialog();
        studio.onBackPressed();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(studio.isFinishing());

        // ...and shows an ad once 45 s have passed (the gates read the wall clock: the time is set back).
        studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        studio.adTimer.setLastAdTime(stamped - 46);
        studio.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(studio.isFinishing());
        idle();
        assertTrue(studio.isFinishing());
        assertTrue(home.adTimer.getLastAdTime() >= now);
    }

    /** Job 3: when no ad loads, every guarded button still does its action, in both modes. */
    @Test
    public void failedLoadStillDoesEveryGuardedAction() throws Exception {
        MyFirstActivity home = home(AdSettingsServer.getBody());
        StubAds.failLoads = true;
        int[] buttons = {R.id.photo_story_button, R.id.slideshow_button, R.id.my_studio_button};
        Class<?>[] screens = {PhotoSelectionActivity.class, PhotoSelectionActivity.class, MyStudioActivity.class};
        for (int i = 0; i < 3; i++) {
            AdCounter.clickCount = 1;
            pressThroughAd(home.findViewById(buttons[i]), screens[i].asSubclass(Activity.class));
            assertNull(home.interstitialAd);
        }
        assertFalse(AdCounter.photoSelectionFlag);

        // Time mode: the failed ad is not stamped, so the next press tries again and still goes on.
        AdCounter.clickableAds = false;
        pressThroughAd(home.findViewById(R.id.photo_story_button), PhotoSelectionActivity.class);
        assertEquals(0, home.adTimer.getLastAdTime());
        File saved = new File(FileUtils.getAppDirectory(app), "1/Particle_Video.mp4");
        assertTrue(saved.getParentFile().mkdirs() && saved.createNewFile());
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        idle();
        pressThroughAd(studio.recyclerView.getChildAt(0), PlayVideoActivity.class);
        assertEquals(saved.getAbsolutePath(), AdCounter.videoPath);
        pressThroughAd(studio.findViewById(R.id.studio_create_button), PhotoSelectionActivity.class);
        assertTrue(studio.isFinishing());
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        player.findViewById(R.id.Back).performClick();
        idle();
        assertTrue(player.isFinishing());
    }

    /** Job 4: one banner moves between the screens; native ads and the big banner fill their containers. */
    @Test
    public void bannerIsSharedAndNativeAndBigBannersFillTheirContainers() throws Exception {
        File media = TestMedia.make(tmp.newFolder(), 5, 0);
        MediaStoreProvider.setFolder(media);
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        AdView banner = AdCounter.bannerView;
        assertNotNull(banner);
        MyFirstActivity home = home(with(with(AdSettingsServer.getBody(), "big_banner_show", true), "total_ad_load", 0));
        home.findViewById(R.id.my_studio_button).performClick();
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class, opened(MyStudioActivity.class)).setup().get();
        ViewGroup studioBanner = studio.findViewById(R.id.Banner_ad);
        assertSame(studioBanner, banner.getParent());
        PhotoSelectionActivity picker = Robolectric.buildActivity(PhotoSelectionActivity.class).setup().get();
        assertSame(picker.bannerContainer, banner.getParent());
        assertSame(banner, AdCounter.bannerView);
        assertEquals(0, studioBanner.getChildCount());

        AdCounter.nativeAd0 = null;
        AdCounter.videoPath = null;
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        idle();
        assertTrue(player.nativeAdContainer.getChildAt(0) instanceof NativeAdView);
        // A second player shows the cached ad after 2 s; a click on the first one's ad meanwhile
        // empties the slot, and with no new ad the second player's container stays empty.
        PlayVideoActivity second = Robolectric.buildActivity(PlayVideoActivity.class).setup().get();
        StubAds.failLoads = true;
        player.nativeAdContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(AdCounter.nativeAd0);
        assertEquals(0, second.nativeAdContainer.getChildCount());
        StubAds.failLoads = false;

        SelectedPathRegistry.selectedPaths.clear();
        for (int i = 0; i < 3; i++) SelectedPathRegistry.selectedPaths.add(new File(media, "Camera/photo" + i + ".jpg").getPath());
        SwapperActivity swapper = Robolectric.buildActivity(SwapperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(swapper.nativeAdContainer.getChildAt(0) instanceof NativeAdView);

        ShadowChoreographer.setPaused(true);
        VideoSaveActivity saving = save(media);
        AdView big = (AdView) saving.nativeAdLayout.getChildAt(0);
        assertEquals(1, saving.nativeAdLayout.getChildCount());
        assertNotSame(banner, big);
        AdCounter.bigBannerShow = false;
        saving = save(media);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(saving.nativeAdLayout.getChildAt(0) instanceof NativeAdView);
    }

    VideoSaveActivity save(File media) throws Exception {
        BitmapTools tools = new BitmapTools(app);
        PhotoSelectionActivity.selectedBitmaps = new Bitmap[]{
                BitmapTools.normalize(tools.loadScaled(640, 640, new File(media, "Camera/photo0.jpg").getPath()))};
        Intent intent = new Intent(app, VideoSaveActivity.class);
        intent.putExtra("file_dir", tmp.newFolder().getPath());
        ArrayList<Slide> slides = new ArrayList<>();
        slides.add(new Slide(1, 1));
        intent.putExtra("animations_list", slides);
        return Robolectric.buildActivity(VideoSaveActivity.class, intent).setup().get();
    }

    /** Job 5: coming back to the app shows the app-open ad once one is loaded and fresh. */
    @Test
    public void appOpenAdShowsOnReturnOnceLoadedAndFresh() throws Exception {
        // The process lifecycle is a static: drop the observers that earlier tests' applications left.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> left = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> e : (Iterable<Map.Entry<LifecycleObserver, ?>>) ReflectionHelpers.getField(process, "mObserverMap")) {
            left.add(e.getKey());
        }
        left.forEach(process::removeObserver);
        startProcessProviders();
        home(AdSettingsServer.getBody());
        // MyApplication creates the manager 9 s after start; its first start only loads an ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppOpenManager manager = null;
        for (Object c : (List<?>) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")) {
            if (c instanceof AppOpenManager) manager = (AppOpenManager) c;
        }
        assertNotNull(manager);
        assertTrue(manager.isAdAvailable());
        Object first = manager.appOpenAd;

        assertTrue(leaveAndComeBack());
        assertSame(homeController.get(), manager.currentActivity);
        assertFalse(AppOpenManager.isShowingAd);
        // Shown once: a new ad is loaded for the next return.
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);

        // An ad older than four hours is not shown: a fresh one is loaded instead.
        Object stale = manager.appOpenAd;
        manager.loadTime -= 4 * 3600_000L;
        assertFalse(leaveAndComeBack());
        assertNotSame(stale, manager.appOpenAd);
        assertTrue(manager.isAdAvailable());
        // No ad at all (the loads fail): nothing shows, the screen stays usable.
        manager.appOpenAd = null;
        StubAds.failLoads = true;
        assertFalse(leaveAndComeBack());
        assertNull(manager.appOpenAd);
    }

    /** As Android does when the process starts: every content provider the manifest declares. */
    void startProcessProviders() throws Exception {
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
    }

    /** Home goes to the background and comes back; true when a full-screen ad showed meanwhile. */
    boolean leaveAndComeBack() {
        homeController.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        homeController.restart();
        boolean shown = false;
        for (int i = 0; i < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown |= AppOpenManager.isShowingAd;
        }
        homeController.resume();
        idle();
        return shown;
    }

    /** Job 6: the editor's watermark dialog; the rewarded ad's reward removes the watermark, closing keeps it. */
    @Test
    public void rewardedAdRemovesTheWatermarkAndClosingKeepsIt() throws Exception {
        ShadowChoreographer.setPaused(true);
        File media = TestMedia.make(tmp.newFolder(), 4, 0);
        SelectedPathRegistry.selectedPaths.clear();
        Bitmap[] bitmaps = new Bitmap[3];
        BitmapTools tools = new BitmapTools(app);
        for (int i = 0; i < 3; i++) {
            String path = new File(media, "Camera/photo" + (i == 2 ? 3 : i) + ".jpg").getPath();
            SelectedPathRegistry.selectedPaths.add(path);
            bitmaps[i] = BitmapTools.normalize(tools.loadScaled(640, 640, path));
        }
        PhotoSelectionActivity.selectedBitmaps = bitmaps;
        Intent intent = new Intent(app, ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", "1234");
        ActivityJalvoMex editor = Robolectric.buildActivity(ActivityJalvoMex.class, intent).setup().get();
        waitFor(() -> editor.animationStarted);
        Bitmap watermark = WatermarkFlipper.watermarkBitmap;

        // Closing the dialog keeps the watermark.
        editor.findViewById(R.id.Done).performClick();
        Dialog dialog = editor.watermarkDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.img_view_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(WatermarkFlipper.initialized);
        assertSame(watermark, WatermarkFlipper.watermarkBitmap);
        nothingOpened();

        // No ad to load: the dialog stays, asking to try again, and the watermark stays.
        StubAds.failLoads = true;
        editor.findViewById(R.id.Done).performClick();
        dialog = editor.watermarkDialog;
        View progress = dialog.findViewById(R.id.progress_loading);
        dialog.findViewById(R.id.lin_unloack).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // With the choreographer paused, a layout pass holds the queue until the clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("Please Try again", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(WatermarkFlipper.initialized);

        // The rewarded ad: the dialog closes, the ad shows, its reward removes the watermark.
        StubAds.failLoads = false;
        dialog.findViewById(R.id.lin_unloack).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
        assertNotNull(editor.rewardedAd);
        assertTrue(WatermarkFlipper.initialized);
        assertSame(WatermarkFlipper.plainBitmap, WatermarkFlipper.watermarkBitmap);
        nothingOpened();
        // Done now saves at once, without the dialog.
        editor.findViewById(R.id.Done).performClick();
        assertSame(dialog, editor.watermarkDialog);
        opened(VideoSaveActivity.class);
    }
}
