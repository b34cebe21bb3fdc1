/*
 * Robolectric tests that drive the app's start from the launcher intent to the home screen and its
 * three buttons, passing through the splash screen, its offline dialog, the privacy dialog and the
 * media-permission request. Each test resets a local settings server and the static AdCounter,
 * StubAds and SplashActivity state in setUp. It then launches or opens screens and pumps the main
 * looper with waitFor or settle so fetches, ad callbacks and posted work can finish. startedOnce
 * pops the record of started activities, so each check confirms the next screen and also proves
 * nothing else was launched since the previous check.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import adsettings.AdSettingsServer;
import com.google.android.gms.ads.StubAds;
import com.karumi.dexter.DexterActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.MyApplication;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.TestMedia;
import mediastore.MediaStoreProvider;
import unnamed.AdCounter;
import unnamed.AdTimer;

/** Issue 8: the start of the app, from the launcher: splash, offline retry, privacy and permissions, home. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The three media read permissions that the permission screen must request, and that some
     * tests grant up front so the splash skips that screen.
     */
    static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
    /**
     * A fresh folder for each test, holding the generated media that the stub media provider
     * serves.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starts the settings server and restores its default answer, then points AdCounter at it
        // so the splash fetches from this test's server.
        AdSettingsServer.start(0);
        AdSettingsServer.reset();
        AdCounter.configUrl = AdSettingsServer.url();
        // Generated test media, and the stub provider registered under the "media" authority, so
        // the app's media queries reach it.
        MediaStoreProvider.setFolder(TestMedia.make(tmp.newFolder(), 3, 0));
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        // These statics are set back to known values so no test depends on what an earlier one
        // left: no open ad yet, click-counting mode with limit 3, a 30 s interval, and ads that
        // load and show.
        AdCounter.openAdShow = false;
        AdCounter.clickableAds = true;
        AdCounter.clickCount = 0;
        AdCounter.clickCountLimit = 3;
        AdCounter.adShowTime = 30;
        StubAds.failLoads = false;
        StubAds.failShows = false;
        SplashActivity.appOpenAd = null;
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp.
        AdSettingsServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At least five rounds always run, even when done already holds, so late callbacks get 500
        // ms of looper time. After that the loop stops as soon as done holds, with at most 200
        // rounds (20 s of looper time). For example, done turning true in round 2 still ends after
        // round 5.
        for (int i = 0; i < 200 && (i < 5 || !done.getAsBoolean()); i++) {
            // Each round advances the main looper clock by 100 ms, running the tasks that fall
            // due, and sleeps 20 ms of real time so background threads such as the settings fetch
            // can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Fails the test if the condition never held, rather than returning quietly.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets background work and posted events run for a while. */
    static void settle() throws InterruptedException {
        // A fixed 30 rounds, giving 3 s of looper time and about 600 ms of real sleep with no exit
        // condition, so unwanted late work also shows up before the next assertion.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    ActivityController<SplashActivity> launch() {
        // Resolves the launcher intent as the system would and checks that it targets
        // SplashActivity before driving it through create, start and resume.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup();
    }

    /** The one activity that a started: its class, and that nothing else was started. */
    static Intent startedOnce(Activity a, Class<?> expected) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started from " + a.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so a second call that finds
        // anything means two screens were launched, for example by a splash that moves on twice.
        assertNull("a second screen was started", shadowOf(a).getNextStartedActivity());
        return next;
    }

    /** Opens the screen as Android would start it; it must stay open. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate and resume, so a screen that redirects and finishes
        // during those steps fails the check below.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        assertFalse(type.getSimpleName() + " closed itself", screen.isFinishing());
        return screen;
    }

    static void setOnline(Context c, boolean online) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is reported as Wi-Fi and available, with the state and the connected flag
        // both following online, so offline reads as DISCONNECTED and not connected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, online));
    }

    /** Job 1: Application, splash reads the settings, shows the app-open ad, then permissions; granted, home. */
    @Test
    public void startReadsTheSettingsShowsTheOpenAdAndLeadsOn() throws Exception {
        // Robolectric created MyApplication before the test, which already set its instance and
        // built the shared banner before any screen starts.
        assertSame(app, MyApplication.instance);
        assertNotNull(AdCounter.bannerView);
        // Raising click_count from 3 to 5 in the served body means the later check for 5 proves
        // the splash applied the server's answer, not the value set in setUp.
        AdSettingsServer.setBody(AdSettingsServer.getBody().replace("\"click_count\":3", "\"click_count\":5"));
        ActivityController<SplashActivity> splash = launch();
        waitFor(() -> splash.get().isFinishing());
        assertEquals(1, AdSettingsServer.getRequestCount());
        assertTrue(AdCounter.openAdShow);
        assertEquals(5, AdCounter.clickCountLimit);
        assertEquals("ca-app-pub-3940256099942544/9257395921", AdCounter.splashOpenAdId);
        assertNotNull("the app-open ad was not shown", SplashActivity.appOpenAd);
        startedOnce(splash.get(), PermissionsActivity.class);
        // The ad's dismissal went on; later resumes do not fetch again.
        splash.pause().resume();
        settle();
        assertEquals(1, AdSettingsServer.getRequestCount());

        // Media permissions held and no open ad: straight to the home screen.
        shadowOf(app).grantPermissions(MEDIA);
        AdSettingsServer.setBody(AdSettingsServer.getBody().replace("\"open_ad_show\":true", "\"open_ad_show\":false"));
        // Cleared so the null check below shows that no open ad was loaded on this launch.
        SplashActivity.appOpenAd = null;
        ActivityController<SplashActivity> again = launch();
        waitFor(() -> again.get().isFinishing());
        assertFalse(AdCounter.openAdShow);
        assertNull(SplashActivity.appOpenAd);
        open(MyFirstActivity.class, startedOnce(again.get(), MyFirstActivity.class));
    }

    /** A bad settings answer (404, malformed JSON, no server) or a failed open ad still leads on, once. */
    @Test
    public void badSettingsAnswersAndAFailedOpenAdStillLeadOnOnce() throws Exception {
        // When ad loads fail, openAdShow stays on, no ad is kept, and the splash still moves on.
        StubAds.failLoads = true;
        ActivityController<SplashActivity> failed = launch();
        waitFor(() -> failed.get().isFinishing());
        assertTrue(AdCounter.openAdShow);
        assertNull(SplashActivity.appOpenAd);
        startedOnce(failed.get(), PermissionsActivity.class);
        // Loaded but failing to show, it leads on too.
        StubAds.failLoads = false;
        StubAds.failShows = true;
        ActivityController<SplashActivity> unshown = launch();
        waitFor(() -> unshown.get().isFinishing());
        assertNotNull(SplashActivity.appOpenAd);
        startedOnce(unshown.get(), PermissionsActivity.class);
        StubAds.failShows = false;
        SplashActivity.appOpenAd = null;
        // Open ads are off for the loop, so appOpenAd stays null and only the handling of the
        // settings answer is tested.
        AdCounter.openAdShow = false;
        // The settings held before stay in force.
        for (String bad : Arrays.asList("404", "{\"Ads_id_status\":[{\"admob_open_ad\":", "down")) {
            // Three bad answers in turn: a 404 status, a 200 with truncated JSON, and no server at
            // all.
            AdSettingsServer.setStatus(bad.equals("404") ? 404 : 200);
            AdSettingsServer.setBody(bad);
            if (bad.equals("down")) AdSettingsServer.stop();
            // Captured before the launch, so a partial or failed parse that overwrote the id would
            // fail the equality below.
            String openAdId = AdCounter.openAdId;
            ActivityController<SplashActivity> splash = launch();
            waitFor(() -> splash.get().isFinishing());
            // Extra looper time after finishing lets any late callback start a second screen,
            // which startedOnce would then catch.
            settle();
            startedOnce(splash.get(), PermissionsActivity.class);
            assertEquals(openAdId, AdCounter.openAdId);
            assertNull(SplashActivity.appOpenAd);
        }
    }

    /** Job 2: offline, the internet dialog shows; retry says so while offline, and leads on once the network is back. */
    @Test
    public void offlineDialogRetriesOnceTheNetworkIsBack() throws Exception {
        setOnline(app, false);
        ActivityController<SplashActivity> splash = launch();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While offline, the splash must not contact the settings server at all.
        assertEquals(0, AdSettingsServer.getRequestCount());
        // img_views is the dialog's retry control.
        dialog.findViewById(R.id.img_views).performClick();
        settle();
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Once back online, the same retry dismisses the dialog, fetches once and moves on.
        setOnline(app, true);
        dialog.findViewById(R.id.img_views).performClick();
        waitFor(() -> splash.get().isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(1, AdSettingsServer.getRequestCount());
        startedOnce(splash.get(), PermissionsActivity.class);
    }

    /** Resumed while offline, the dialog is replaced, not stacked; resumed back online, it goes and the app leads on once. */
    @Test
    public void resumingTheSplashReplacesTheOfflineDialogAndLeadsOnOnce() throws Exception {
        setOnline(app, false);
        ActivityController<SplashActivity> splash = launch();
        settle();
        // A full stop and restart runs onResume again. Only dialogs still showing are counted, so
        // a count of one means the earlier dialog did not stack with a new one.
        splash.pause().stop().restart().start().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        Dialog dialog = ShadowDialog.getLatestDialog();
        setOnline(app, true);
        // The same cycle while online dismisses the remembered dialog and fetches once.
        splash.pause().stop().restart().start().resume();
        assertFalse(dialog.isShowing());
        waitFor(() -> splash.get().isFinishing());
        assertEquals(1, AdSettingsServer.getRequestCount());
        startedOnce(splash.get(), PermissionsActivity.class);
    }

    /** Runs PermissionsActivity's request through Dexter, answering as the user would. */
    static void answerPermissionRequest(PermissionsActivity screen, boolean allow) throws Exception {
        // The done button starts Dexter's own activity instead of asking directly, so the test
        // builds that activity from the captured intent.
        screen.findViewById(R.id.permission_done_btn).performClick();
        settle();
        Intent dexterIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexterIntent.getComponent().getClassName());
        ActivityController<DexterActivity> dexter = Robolectric.buildActivity(DexterActivity.class, dexterIntent).setup();
        settle();
        // Robolectric shows no permission prompt; it only records the request, which is answered
        // by hand below.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter.get()).getLastRequestedPermission();
        // DexterActivity's request appears in the same started-activity record, read through the
        // permission screen, as a REQUEST_PERMISSIONS intent. Reading it also drains it, so later
        // startedOnce checks see only real screens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(MEDIA)));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The shadow application's permission state is updated to match the answer, so permission
        // checks made after the callback agree with it.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        dexter.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        assertTrue(dexter.get().isFinishing());
        dexter.destroy();
    }

    /** Job 3: privacy dialog (link, Allow), then the permission request granted leads home. */
    @Test
    public void privacyAllowedAndPermissionGrantedLeadHome() throws Exception {
        ActivityController<SplashActivity> splash = launch();
        waitFor(() -> splash.get().isFinishing());
        PermissionsActivity screen = open(PermissionsActivity.class, startedOnce(splash.get(), PermissionsActivity.class));
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView text = privacy.findViewById(R.id.txt1);
        Spanned spanned = (Spanned) text.getText();
        // Takes the first clickable span in the dialog text and checks that it covers exactly the
        // words "Privacy Policy".
        ClickableSpan link = spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
        assertEquals("Privacy Policy", spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString());
        // Clicking the span opens an https page through a VIEW intent, which is popped here so
        // later startedOnce checks are not disturbed.
        link.onClick(text);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https", view.getData().getScheme());
        privacy.findViewById(R.id.allow).performClick();
        assertFalse(privacy.isShowing());
        // Allow stores the acceptance under "Privacy" in the "privacy_policy" preferences, which
        // the later start reads.
        assertTrue(screen.getSharedPreferences("privacy_policy", 0).getBoolean("Privacy", false));

        answerPermissionRequest(screen, true);
        assertTrue(screen.isFinishing());
        open(MyFirstActivity.class, startedOnce(screen, MyFirstActivity.class));
        // Next start: no privacy dialog, and the screen passes straight on.
        ShadowDialog.reset();
        PermissionsActivity later = Robolectric.buildActivity(PermissionsActivity.class, new Intent(app, PermissionsActivity.class)).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(later.isFinishing());
        startedOnce(later, MyFirstActivity.class);
    }

    /** Refused, the app says so and stays; "Not now" leaves the privacy dialog for the next start; asked again, allowed. */
    @Test
    public void permissionRefusedStaysAndCanBeAskedAgain() throws Exception {
        PermissionsActivity screen = open(PermissionsActivity.class, new Intent(app, PermissionsActivity.class));
        // Not now dismisses the privacy dialog without storing acceptance.
        ShadowDialog.getLatestDialog().findViewById(R.id.notnow).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        answerPermissionRequest(screen, false);
        assertEquals("Please Give permission to access This App", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A refusal leaves the "myper" flag unset.
        assertFalse(screen.getSharedPreferences("permissiondone", 0).getBoolean("myper", false));

        answerPermissionRequest(screen, true);
        startedOnce(screen, MyFirstActivity.class);
        ShadowDialog.reset();
        // Clearing the "permissiondone" preferences lets the screen stay open even though the
        // permissions are now granted. Because Not now stored nothing, the privacy dialog shows
        // again.
        screen.getSharedPreferences("permissiondone", 0).edit().clear().commit();
        open(PermissionsActivity.class, new Intent(app, PermissionsActivity.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Job 4: home's buttons open photo selection (photo story, then slideshow behind an ad) and My Studio. */
    @Test
    public void homeButtonsOpenPhotoSelectionInBothModesAndMyStudio() throws Exception {
        shadowOf(app).grantPermissions(MEDIA);
        ActivityController<SplashActivity> splash = launch();
        waitFor(() -> splash.get().isFinishing());
        MyFirstActivity home = open(MyFirstActivity.class, startedOnce(splash.get(), MyFirstActivity.class));

        // With limit 3 and count 0, the first press goes straight on and marks the photo-story
        // mode in photoSelectionFlag.
        home.findViewById(R.id.photo_story_button).performClick();
        assertTrue(AdCounter.photoSelectionFlag);
        open(PhotoSelectionActivity.class, startedOnce(home, PhotoSelectionActivity.class));

        // Second press: an interstitial behind a loading dialog, then the slideshow picker.
        home.findViewById(R.id.slideshow_button).performClick();
        // The press shows a loading dialog and starts nothing until the ad has been shown and
        // closed during settle.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        settle();
        assertFalse(loading.isShowing());
        assertNotNull(home.interstitialAd);
        // The slideshow press clears the flag that the photo-story press set, so the picker opens
        // in the other mode.
        assertFalse(AdCounter.photoSelectionFlag);
        open(PhotoSelectionActivity.class, startedOnce(home, PhotoSelectionActivity.class));

        // Third press reaches the limit: the count starts over and My Studio opens at once.
        home.findViewById(R.id.my_studio_button).performClick();
        assertEquals(0, AdCounter.clickCount);
        open(MyStudioActivity.class, startedOnce(home, MyStudioActivity.class));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The gate by time: an ad once adShowTime has passed, stamped on dismissal; none within it; a failed load goes on. */
    @Test
    public void timedGateShowsAnAdOnlyAfterTheIntervalAndGoesOnWhenTheLoadFails() throws Exception {
        // Time mode gates ads by adShowTime (30 s from setUp) instead of by the click count.
        AdCounter.clickableAds = false;
        MyFirstActivity home = open(MyFirstActivity.class, new Intent(app, MyFirstActivity.class));
        // A last-ad time of 0 lies far more than 30 s in the past, so the next guarded press shows
        // an ad.
        new AdTimer(home).setLastAdTime(0);
        home.findViewById(R.id.my_studio_button).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        settle();
        startedOnce(home, MyStudioActivity.class);
        // Seconds since the epoch, the unit the stamp is checked in. The stamp, set when the ad
        // closed, must fall within 5 s of now.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(now - home.adTimer.getLastAdTime() < 5);

        // Cleared so the null check below proves that no ad was loaded within the interval.
        home.interstitialAd = null;
        home.findViewById(R.id.photo_story_button).performClick();
        startedOnce(home, PhotoSelectionActivity.class);
        assertNull(home.interstitialAd);

        // The interval has passed again, but loads fail: the loading dialog closes, no ad is kept,
        // the slideshow mode is chosen and the picker still opens.
        new AdTimer(home).setLastAdTime(0);
        StubAds.failLoads = true;
        home.findViewById(R.id.slideshow_button).performClick();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(home.interstitialAd);
        assertFalse(AdCounter.photoSelectionFlag);
        startedOnce(home, PhotoSelectionActivity.class);
    }
}
