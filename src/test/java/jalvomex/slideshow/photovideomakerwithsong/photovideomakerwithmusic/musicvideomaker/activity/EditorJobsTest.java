package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adsettings.AdSettingsServer;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.TestMedia;
import mediastore.MediaStoreProvider;
import unnamed.AdCounter;
import unnamed.BitmapTools;
import unnamed.SelectedPathRegistry;

/** Issue 10: the editor's features, from the editor as the arranging screen opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File media;
    ActivityController<ActivityJalvoMex> editor;

    @Before
    public void setUp() throws Exception {
        AdSettingsServer.start(0);
        AdCounter.configUrl = AdSettingsServer.url();
        ShadowChoreographer.setPaused(true);
        media = TestMedia.make(tmp.newFolder(), 5, 20);
        MediaStoreProvider.setFolder(media);
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO");
    }

    @After
    public void tearDown() {
        AdSettingsServer.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && (i < 5 || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** As SwapperActivity's Done hands over: the chosen paths decoded square, then the Intent. */
    ActivityJalvoMex open(int... photos) throws Exception {
        SelectedPathRegistry.selectedPaths.clear();
        Bitmap[] bitmaps = new Bitmap[photos.length];
        BitmapTools tools = new BitmapTools(RuntimeEnvironment.getApplication());
        for (int i = 0; i < photos.length; i++) {
            String path = new File(media, (photos[i] % 3 == 2 ? "Trips/photo" : "Camera/photo") + photos[i] + ".jpg").getPath();
            SelectedPathRegistry.selectedPaths.add(path);
            bitmaps[i] = BitmapTools.normalize(tools.loadScaled(640, 640, path));
        }
        PhotoSelectionActivity.selectedBitmaps = bitmaps;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityJalvoMex.class);
        intent.putExtra("video_creation_folder_name", "1234");
        editor = Robolectric.buildActivity(ActivityJalvoMex.class, intent).setup();
        ActivityJalvoMex a = editor.get();
        waitFor(() -> a.animationStarted);
        return a;
    }

    static int shots;
    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("/tmp/editorjobs-shots").mkdirs();
        try (FileOutputStream out = new FileOutputStream(String.format("/tmp/editorjobs-shots/%02d-%s.png", ++shots, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void previewPlaysTheSlideshowWithTheWatermark() throws Exception {
        ActivityJalvoMex a = open(0, 1, 2, 3, 4);
        shot(a.getWindow().getDecorView(), "open");
        unnamed.SlideshowRenderer r = a.videoRenderer;
        System.out.println("DBG slides=" + r.slides.size() + " effects=" + r.transitions.effects + " pts=" + r.slidePoints + " anim=" + a.animationType + "/" + a.animationSubType+" vw="+r.videoWidth+" lp="+a.videoLayout.getLayoutParams().width+" sz="+a.videoLayout.getWidth());
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            android.view.ViewGroup c = r.transitions.container;
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < c.getChildCount(); k++) { View v = c.getChildAt(k); b.append(v.getClass().getSimpleName()+"["+v.getVisibility()+","+v.getAlpha()+","+v.getX()+","+v.getWidth()+"]"); }
            System.out.println("DBG t=" + i + " idx=" + r.slideIndex + " h=" + r.useHeightAxis + " run=" + (r.animator != null && r.animator.isRunning()) + " sx=" + r.viewState.view.getScaleX() + " kids=" + b);
            if (i % 3 == 0) shot(a.getWindow().getDecorView(), "play" + i);
        }
    }
}
