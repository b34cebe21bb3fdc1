/*
 * Lists the saved videos and gates leaving this screen behind an interstitial. onResume rebuilds
 * the list on every return: loadVideos refills the static AdCounter.savedVideos from the app
 * folder, a new VideoAdapter is bound to that list, and the empty view and list swap visibility.
 * After that, the shared AdCounter.bannerView is moved into this layout. Back and Create both go
 * through runAdGate: finish is Back's go action, and opening PhotoSelectionActivity is Create's.
 * Either action runs when no ad is loaded, when a load fails, or through the ad callback.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.FileUtils;
import unnamed.VideoAdapter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * My Studio: the saved videos, newest first. A row plays, shares or deletes its video; create
 * starts a new one. Create and Back may show an interstitial first (see runAdGate).
 */
public class MyStudioActivity extends AdGateActivity {
    /** Name of the file that VideoSaveActivity writes in each video's folder. */
    public static final String VIDEO_FILE_NAME = "Particle_Video.mp4";

    public RecyclerView recyclerView;
    public View emptyView;
    public VideoAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_studio);
        // Set before any button can be pressed, because runAdGate reads adTimer on the timed path.
        adTimer = new AdTimer(this);
        recyclerView = findViewById(R.id.studio_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.studio_empty_view);
        findViewById(R.id.studio_create_button).setOnClickListener(new PhotoSelectClickListener());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading in onResume rather than onCreate picks up videos saved or deleted while
        // another screen was on top. It must run before the adapter is built, because the adapter
        // is handed AdCounter.savedVideos.
        loadVideos();
        adapter = new VideoAdapter(this, AdCounter.savedVideos, emptyView, recyclerView);
        recyclerView.setAdapter(adapter);
        // Exactly one of the two views is visible: with no saved videos emptyView shows and the
        // list is gone, and otherwise the reverse.
        emptyView.setVisibility(AdCounter.savedVideos.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(AdCounter.savedVideos.isEmpty() ? View.GONE : View.VISIBLE);

        // The shared banner is moved into this screen.
        LinearLayout bannerContainer = findViewById(R.id.Banner_ad);
        // Skipped while no banner exists.
        if (AdCounter.bannerView != null) {
            // A view can have only one parent, and addView throws IllegalStateException for a view
            // that still has one. So the banner is first detached from whichever screen held it.
            if (AdCounter.bannerView.getParent() != null) {
                ((ViewGroup) AdCounter.bannerView.getParent()).removeView(AdCounter.bannerView);
            }
            bannerContainer.addView(AdCounter.bannerView);
        }
    }

    /** Refills AdCounter.savedVideos with every saved video of the app folder, newest first. */
    public final void loadVideos() {
        List<File> videos = new ArrayList<>();
        // listFiles returns null when the directory is missing, is not a directory or cannot be
        // read; the check below turns that case into an empty list.
        File[] folders = FileUtils.getAppDirectory(this).listFiles();
        if (folders != null) {
            for (File folder : folders) {
                // Only a file named VIDEO_FILE_NAME inside a folder counts. Folders without it are
                // skipped, and so are loose top-level files, since a path under a plain file is
                // never a file.
                File video = new File(folder, VIDEO_FILE_NAME);
                if (video.isFile()) {
                    videos.add(video);
                }
            }
        }
        // Comparing b to a sorts by modification time in descending order. For example, a video
        // modified at 2000 ms comes before one modified at 1000 ms.
        Collections.sort(videos, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // The list is cleared in place rather than replaced, so the static field keeps the same
        // list object and every reference to it sees the new contents.
        AdCounter.savedVideos.clear();
        for (File video : videos) {
            AdCounter.savedVideos.add(video.getAbsolutePath());
        }
    }

    @Override
    public final void onBackPressed() {
        // Back is gated as well. With finish as the go action, the screen closes at once when no
        // ad loads, and through the listener's go when a load fails.
        runAdGate(this::finish, FinishInterstitialLoadListener::new, TimedFinishInterstitialLoadListener::new);
    }


    /**
     * Counted path for Back; on a failed load it finishes the activity.
     */
    public final class FinishInterstitialLoadListener extends AdLoadListener {
        public final MyStudioActivity activity = MyStudioActivity.this;

        public FinishInterstitialLoadListener(Dialog dialog) {
            super(dialog);
        }

        @Override
        public final void go() {
            activity.finish();
        }

        @Override
        public final FullScreenContentCallback afterAd() {
            return new StudioFinishAdCallback(this);
        }
    }

    /**
     * Timed path for Back; it differs from the counted listener only in the ad callback it
     * returns.
     */
    public final class TimedFinishInterstitialLoadListener extends AdLoadListener {
        public final MyStudioActivity activity = MyStudioActivity.this;

        public TimedFinishInterstitialLoadListener(Dialog dialog) {
            super(dialog);
        }

        @Override
        public final void go() {
            activity.finish();
        }

        @Override
        public final FullScreenContentCallback afterAd() {
            return new StudioFinishTimedAdCallback(this);
        }
    }

    /** Create: PhotoSelectionActivity replaces the studio. */
    public final class PhotoSelectClickListener implements View.OnClickListener {
        public final MyStudioActivity activity = MyStudioActivity.this;

        @Override
        public final void onClick(View view) {
            runAdGate(this::go, InterstitialLoadListener::new, TimedInterstitialLoadListener::new);
        }

        public final void go() {
            // The studio finishes right after starting selection, so it is not left below the
            // selection screen.
            activity.startActivity(new Intent(activity, PhotoSelectionActivity.class));
            activity.finish();
        }

        public final class InterstitialLoadListener extends AdLoadListener {
            public final PhotoSelectClickListener owner = PhotoSelectClickListener.this;

            public InterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new StudioPhotoSelectAdCallback(this);
            }
        }

        public final class TimedInterstitialLoadListener extends AdLoadListener {
            public final PhotoSelectClickListener owner = PhotoSelectClickListener.this;

            public TimedInterstitialLoadListener(Dialog dialog) {
                super(dialog);
            }

            @Override
            public final void go() {
                owner.go();
            }

            @Override
            public final FullScreenContentCallback afterAd() {
                return new StudioPhotoSelectTimedAdCallback(this);
            }
        }
    }
}
