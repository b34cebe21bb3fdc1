/*
 * Runs the whole app inside one Robolectric test. It first points the ad settings at a local
 * server and the media-store provider at a folder of photos and songs. It then launches the
 * launcher activity and loops. Each step lets queued work run, then takes the first action that
 * applies: show a newly started activity, answer a new permission request, or make the next tap.
 * show, tap and save share one counter, so screenshot files are numbered in the order they were
 * taken.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import adsettings.AdSettingsServer;
import mediastore.MediaStoreProvider;
import unnamed.AdCounter;

/**
 * The run command (README): starts the app in Robolectric as Android would, with the Application
 * first and then the manifest's launcher activity, following each activity the app starts. A
 * permission request is granted as a user tapping Allow; the view ids named in -Dapp.taps are
 * tapped in order on the screen (or dialog) shown. The media store lists the photos and songs of
 * -Dapp.folder (made under target/media when none is given) and the ad settings come from the
 * local stand-in server. Each screen reached is
 * printed and its screenshot saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private final File screens = new File("target/screens");
    /**
     * A running count of screenshots, used as a two-digit file prefix so the files sort in the
     * order taken.
     */
    private int shots;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSettingsServer.start(0);
        // The URL is handed to AdCounter before any activity starts, so the app's first
        // ad-settings request reaches the local server.
        AdCounter.configUrl = AdSettingsServer.url();
        String folder = System.getProperty("app.folder", "");
        // An empty property means no folder was given, so media is generated under target/media.
        MediaStoreProvider.setFolder(folder.isEmpty()
                ? TestMedia.make(new File("target/media"), 8, 20) : new File(folder));
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStoreProvider.AUTHORITY;
        // The provider is created under its authority so that the app's content queries are routed
        // to it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        String tapList = System.getProperty("app.taps", "");
        // An empty property gives no taps; splitting "" would give one empty name instead.
        List<String> taps = tapList.isEmpty() ? List.of() : Arrays.asList(tapList.split(","));
        screens.mkdirs();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = show(launch);
            int tapped = 0;
            ShadowActivity.PermissionsRequest answered = null;
            // The loop stops after 100 steps, so an app that keeps starting screens or asking for
            // permissions can't run forever.
            for (int step = 0; step < 100; step++) {
                settle();
                // A start may be recorded on the application or on the current activity, so both
                // are checked, the application first.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) next = shadowOf(current).getNextStartedActivity();
                // An intent with no component is for another app. It is logged and skipped, and
                // the next step starts with the same activity.
                if (next != null && next.getComponent() == null) {
                    System.out.println("intent for another app: " + next);
                    continue;
                }
                if (next != null) {
                    current = show(next);
                    continue;
                }
                // The last request stays readable after it is answered, so answered remembers it
                // and each request is granted only once.
                ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
                if (request != null && request != answered) {
                    answered = request;
                    // The permissions are granted on the application first, so later checks pass.
                    // Then the activity receives the callback with every result set to granted.
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                    int[] results = new int[request.requestedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                    System.out.println("permission granted: " + Arrays.toString(request.requestedPermissions));
                    current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                    continue;
                }
                // A tap happens only when no start or permission request is waiting, and one per
                // step, so each tap's effects are handled before the next tap.
                if (tapped < taps.size()) {
                    tap(current, taps.get(tapped++));
                    continue;
                }
                break;
            }
            System.out.println("last screen: " + current.getClass().getSimpleName());
        } finally {
            // The server is stopped even when a step throws.
            AdSettingsServer.stop();
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, postCreate, resume and visible, as a
        // launch would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        System.out.println("screen: " + type.getSimpleName());
        save(activity.getWindow().getDecorView(), type.getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is captured only if it is still showing, so one dismissed on an earlier screen
        // is not saved again.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog shown on " + type.getSimpleName());
            save(dialog.getWindow().getDecorView(), type.getSimpleName() + "-dialog");
        }
        return activity;
    }

    private void tap(Activity activity, String idName) throws Exception {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog sits above the activity, so it is searched first; otherwise the
        // activity's own views are searched.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalStateException("no view '" + idName + "' on " + activity);
        System.out.println("tap: " + idName);
        view.performClick();
        settle();
        // The screenshot is of the dialog found before the tap if it is still showing, otherwise
        // of the activity. The name pairs the activity with the tapped id.
        save(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-" + idName);
    }

    /** Lets the main looper and background work (AsyncTask, threads, the local server) run. */
    private static void settle() throws InterruptedException {
        // 20 rounds, each giving 500 ms of main-looper time plus a 50 ms real sleep so background
        // threads can post their results: 10 s of looper time and 1 s of real time in all.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private void save(View root, String name) throws Exception {
        // A view that has never been laid out has zero size. It is measured to at most the screen
        // size and laid out; if it is still empty it is skipped, because a zero-size bitmap can't
        // be created.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            if (root.getWidth() == 0 || root.getHeight() == 0) return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter is incremented first, so the third shot named X becomes 03-X.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }
}
