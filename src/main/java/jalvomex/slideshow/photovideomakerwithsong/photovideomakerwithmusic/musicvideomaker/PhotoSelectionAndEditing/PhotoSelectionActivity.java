/*
 * Lets the user pick photos from device albums before a video is made. AlbumPicker fills the album
 * list and PhotoGallery the grid for the chosen album, while picked items are shown in
 * SelectedPhotosStrip and held in the static selectedPhotos list that PendingNextAction polls.
 * onResume attaches the shared banner, checks media permissions, rebuilds the strip and restarts
 * both loader threads, which onPause cancels. Next checks the count, waits until every picked item
 * is ready, then loads an interstitial or opens the video maker. cleanup, guarded by a flag,
 * deletes the external cache and drops the selection.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.AlbumButtonTouchListener;
import unnamed.BitmapTools;
import unnamed.CountedAdCallback;
import unnamed.DialogUtils;
import unnamed.DisplayUtils;
import unnamed.CancelDialogListener;
import unnamed.EffectTypeMapper;
import unnamed.FileUtils;
import unnamed.PostSelectionAction;
import unnamed.TempPhotoTask;
import unnamed.TimedAdCallback;
import unnamed.SelectedPathRegistry;
import unnamed.TopBar;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.SplashActivity;

public class PhotoSelectionActivity extends AppCompatActivity implements View.OnClickListener, AlbumPicker.AlbumPickerCallback, PhotoGallery.OnPhotoSelectedListener, SelectedPhotosStrip.ItemRemovedListener {

    public final String maxImagesMessage = "Select Maximum 50 Image";
    /**
     * Only compared with 1 in updateAddButtonText, to choose between singular and plural wording.
     */
    public final int maxImages = 50;
    public final String minImagesMessage = "You have To Select at leat 5 Image";

    /**
     * Lower bound for Next outside photo-story mode: 4 selected shows a dialog, 5 goes on.
     */
    public final int minImages = 5;
    /**
     * Static so that PendingNextAction can poll it. cleanup sets it to null and onCreate recreates
     * it.
     */
    public static ArrayList<TempPhotoTask> selectedPhotos;
    public int selectedCount = 1;
    /**
     * Together with selectedBitmapList, prepareBitmaps fills this with the selected thumbnails, in
     * selection order, before the video maker starts.
     */
    public static Bitmap[] selectedBitmaps;
    /**
     * Set when the video maker is launched. After that, handleBack asks for confirmation even if
     * no photos are selected.
     */
    public boolean videoStarted;


    public static List<Bitmap> selectedBitmapList;
    public TopBar topBar;
    public InterstitialAd interstitialAd;
    public LinearLayout bannerContainer;
    public PhotoSelectionActivity self;
    public ViewGroup rootView;
    public TextView selectionNotifyText, albumNameText;
    public TextView noPhotosMessage;
    public LinearLayout albumButton;
    /**
     * Guards cleanup, so the cache deletion and list clearing happen only once until the flag is
     * reset.
     */
    public boolean cleaned;
    public ListView albumList;
    public ExecutorService executor;
    public RecyclerView photosGrid;
    /**
     * Passed to the video maker as video_creation_folder_name; onCreate sets it from the current
     * time in milliseconds.
     */
    public String videoFolderName;
    public SelectedPhotosStrip selectedStrip;
    public AlbumPicker albumPicker;
    public PhotoGallery photoGallery;
    public AdTimer adTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selection);
        SplashActivity.applyWindowStyle(this);
        this.self = this;
        this.executor = Executors.newSingleThreadExecutor();
        // Runs before the new list is created. Because cleaned starts false, it deletes the
        // external cache, then cancels and clears any selection an earlier instance left in the
        // static list.
        cleanup();
        // Reset so that finish or onDestroy can run cleanup again for this screen's own selection.
        this.cleaned = false;
        this.rootView = (ViewGroup) findViewById(R.id.photo_selection_activity_root);
        topBar = new TopBar((ViewGroup) findViewById(R.id.top_bar));
        adTimer = new AdTimer(this);
        bannerContainer = findViewById(R.id.Banner_ad);

        this.topBar.nextButton.setText("Next");
        this.topBar.nextButton.setOnClickListener(this);
        this.topBar.backButton.setOnClickListener(this);

        this.selectionNotifyText = (TextView) findViewById(R.id.selection_notifying_text_view);
        int notifyTextSize = DisplayUtils.toPixels(this.self, 14.0f);

        // In pixels, because the size was already converted from 14 dp. Auto-size then
        // shrinks the text uniformly from that size down to 1 px, in 1 px steps.
        this.selectionNotifyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, notifyTextSize);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.selectionNotifyText, 1, notifyTextSize, 1, TypedValue.COMPLEX_UNIT_PX);
        this.selectionNotifyText.setText(null);

        this.noPhotosMessage = (TextView) findViewById(R.id.no_photos_message);

        this.albumNameText = (TextView) findViewById(R.id.album_name);
        this.albumButton = (LinearLayout) findViewById(R.id.album_button);
        this.videoFolderName = "" + System.currentTimeMillis();
        this.albumButton.setOnTouchListener(new AlbumButtonTouchListener());
        this.albumButton.setOnClickListener(this);
        this.albumList = (ListView) findViewById(R.id.photo_album_list);

        // Prep photos grid

        this.photosGrid = (RecyclerView) findViewById(R.id.photos_grid_recycler_view);
        // Four photo columns per row.
        this.photosGrid.setLayoutManager(new GridLayoutManager(this, 4));

        // Prep selected photos gallery storage

        this.selectedPhotos = new ArrayList<>();

        // Init components

        this.selectedStrip = new SelectedPhotosStrip(this, this.rootView, this);
        this.albumPicker = new AlbumPicker(this.self, this.albumList, this);
        this.photoGallery = new PhotoGallery(this.self, this.photosGrid, this);
        // This needs selectedPhotos to exist, so it comes after the list is created; at first it
        // shows plain Add Photos.
        updateAddButtonText();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // One banner view is shared across screens, and a view can have only one parent, so it is
        // detached from its previous container before being added here.
        if (AdCounter.bannerView != null) {
            if (AdCounter.bannerView.getParent() != null) {
                ((ViewGroup) AdCounter.bannerView.getParent()).removeView(AdCounter.bannerView);
            }
            bannerContainer.addView(AdCounter.bannerView);
        } else {
            // No banner exists yet, so one is built and loaded here, sized the same way as in
            // MyApplication.loadBanner.
            ViewGroup viewGroup = bannerContainer;
            AdCounter.bannerView = new AdView(getApplicationContext());
            AdCounter.bannerView.setAdUnitId(AdCounter.bannerAdId);
            viewGroup.addView(AdCounter.bannerView);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                    (int) (AdCounter.screenWidthPx / AdCounter.screenDensity));
            AdCounter.bannerView.setAdSize(adSize);
            AdCounter.bannerView.loadAd(adRequest);
        }
        // If a media permission (API 33 and above) or a storage permission (below) is missing,
        // the screen closes instead of loading photos.
        if (!SplashActivity.hasPermissions(this, Build.VERSION.SDK_INT >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            finish();
            return;
        }

        // The strip is rebuilt from the list so that its views match selectedPhotos, in order,
        // each time the screen resumes.
        if (this.selectedPhotos != null) {
            ViewGroup container = this.selectedStrip.itemLayout;
            container.removeAllViews();
            for (int i = 0; i < this.selectedPhotos.size(); i++) {
                container.addView(this.selectedPhotos.get(i).itemView);
            }
        }


        // Any running album loader is flagged cancelled, the list's scroll state is saved, and a
        // fresh loader starts; busy is set only after the start.
        this.albumPicker.needsRefresh = false;
        if (this.albumPicker.loaderThread != null) {
            this.albumPicker.loaderThread.cancelled = true;
        }
        this.albumPicker.busy = false;
        this.albumPicker.listState = this.albumPicker.listView.onSaveInstanceState();
        this.albumPicker.loaderThread = this.albumPicker.new AlbumLoaderThread();
        this.albumPicker.loaderThread.start();
        this.albumPicker.busy = true;
        PhotoGallery photoGallery = this.photoGallery;
        // The photo grid reloads for the album the picker currently has selected.
        String albumPickerBucket = this.albumPicker.selectedAlbumId;
        if (photoGallery.loaderThread != null) {
            photoGallery.loaderThread.cancelled = true;
        }
        photoGallery.busy = false;
        photoGallery.selectedBucket = albumPickerBucket;
        photoGallery.loaderThread = photoGallery.new PhotoLoaderThread();
        photoGallery.loaderThread.start();
        photoGallery.busy = true;
        this.albumNameText.setText(this.albumPicker.selectedAlbumName);
    }

    @Override
    public final void onPause() {

        // Both loaders are flagged cancelled here; onResume starts new ones.
        if (this.albumPicker.loaderThread != null) {
            this.albumPicker.loaderThread.cancelled = true;
        }
        this.albumPicker.busy = false;


        if (this.photoGallery.loaderThread != null) {
            this.photoGallery.loaderThread.cancelled = true;
        }
        this.photoGallery.busy = false;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Does nothing if finish already ran cleanup, because of the cleaned flag.
        cleanup();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == this.topBar.backButton.getId()) {
            handleBack();
        } else if (id == topBar.nextButton.getId()) {

            // In photo-story mode, Next proceeds only when exactly two photos are selected. Any
            // other count shows the dialog below.
            if (AdCounter.photoSelectionFlag) {
                if (selectedPhotos.size() == 2) {
                    // Both photos' bitmaps must be ready: otherwise wait behind a spinner, then
                    // take this branch again.
                    if (!selectedPhotos.get(0).ready || !selectedPhotos.get(1).ready) {
                        // The runnable calls onClick again with the same view. The thread runs it
                        // only if the spinner is still showing once both photos are ready, so
                        // cancelling the spinner drops the click.
                        PendingNextAction pendingStory = new PendingNextAction(() -> onClick(v));
                        pendingStory.progressDialog = ProgressDialog.show(this.self, null, null);
                        pendingStory.progressDialog.setCancelable(true);
                        pendingStory.start();
                        return;
                    }
                    // The static bitmap arrays must hold both thumbnails before any path can lead
                    // to the video maker.
                    prepareBitmaps();
                    // Counted before the mode checks, so the first click after a reset makes the
                    // count 1.
                    AdCounter.clickCount++;
                    // Both values are in seconds, and epoch seconds are truncated to int. The
                    // difference is compared with AdCounter.adShowTime to decide whether an
                    // ad is due.
                    int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    int previousClickTime = adTimer.getLastAdTime();
                    // For example, a last ad time of 940 and a current time of 1000 give 60, so
                    // time mode loads an ad when adShowTime is 60 or less.
                    int secondsSinceLastClick = currentTime - previousClickTime;
                    // In alternate mode an ad loads on the second click after a reset. Otherwise
                    // the count wraps to 0 when it reaches clickCountLimit, and the video maker opens
                    // directly.
                    if (AdCounter.clickableAds) {
                        if (AdCounter.clickCount == 2) {
                            AdCounter.prepareAds();
                            Dialog loadingDialog = new Dialog(PhotoSelectionActivity.this);
                            View view = LayoutInflater.from(PhotoSelectionActivity.this).inflate(R.layout.ad_loading_dialog, null);
                            loadingDialog.setContentView(view);
                            // The dialog cannot be cancelled, so the user waits on it while the
                            // interstitial loads; it is handed to the load callback.
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();
                            AdRequest adRequest = EffectTypeMapper.buildAdRequest(0, loadingDialog.getWindow());
                            CountedAdCallback adCallback = new CountedAdCallback(PhotoSelectionActivity.this, loadingDialog);
                            InterstitialAd.load(PhotoSelectionActivity.this, AdCounter.interstitialAdId, adRequest, adCallback);
                        } else {
                            // With a limit of 4, the counts run 1, 2 (ad), 3, then 4 wraps to 0
                            // before opening, so the next ad comes on the second click after that.
                            if (AdCounter.clickCount == AdCounter.clickCountLimit) {
                                AdCounter.clickCount = 0;
                            }
                            Intent intent = new Intent(PhotoSelectionActivity.this, ActivityJalvoMex.class);
                            intent.putExtra("video_creation_folder_name", videoFolderName);
                            startActivity(intent);
                            // Records that a video was started, so Back asks for confirmation.
                            videoStarted = true;
                        }
                    } else {
                        // In time mode an ad loads once at least adShowTime seconds have passed.
                        // Otherwise the video maker opens at once.
                        if (secondsSinceLastClick >= AdCounter.adShowTime) {
                            AdCounter.prepareAds();
                            Dialog loadingDialog = new Dialog(PhotoSelectionActivity.this);
                            View view = LayoutInflater.from(PhotoSelectionActivity.this).inflate(R.layout.ad_loading_dialog, null);
                            loadingDialog.setContentView(view);
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();
                            AdRequest adRequest = EffectTypeMapper.buildAdRequest(0, loadingDialog.getWindow());
                            TimedAdCallback adCallback = new TimedAdCallback(PhotoSelectionActivity.this, loadingDialog);
                            InterstitialAd.load(PhotoSelectionActivity.this, AdCounter.interstitialAdId, adRequest, adCallback);
                        } else {
                            Intent intent = new Intent(PhotoSelectionActivity.this, ActivityJalvoMex.class);
                            intent.putExtra("video_creation_folder_name", videoFolderName);
                            startActivity(intent);
                            videoStarted = true;
                        }
                    }
                } else {
                    // Also shown when zero or one photo is selected.
                    new AlertDialog.Builder(this.self)
                            .setTitle("Maximum 2 Images")
                            .setMessage("Select Maximum 2 Images")
                            .setPositiveButton(android.R.string.yes, new CancelDialogListener())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            } else {
                if (this.selectedPhotos.size() >= minImages) {
                    // PostSelectionAction holds this activity's next step; it runs either now or
                    // after the wait below.
                    PendingNextAction pendingAction = new PendingNextAction(new PostSelectionAction(this));
                    boolean allReady = true;
                    for (int i = 0; i < this.selectedPhotos.size(); i++) {
                        if (!this.selectedPhotos.get(i).ready) {
                            allReady = false;
                            break;
                        }
                    }
                    // All photos ready: go on at once; otherwise wait behind a progress dialog
                    if (allReady) {
                        // Every photo is ready, so the next step runs at once on the UI thread and
                        // no thread is started.
                        if (pendingAction.onReady != null) {
                            pendingAction.onReady.run();
                        }
                        return;
                    }
                    pendingAction.progressDialog = ProgressDialog.show(this.self, null, null);
                    // Set after show, which replaces the dialog's default layout with a bare
                    // spinner.
                    pendingAction.progressDialog.setContentView(new ProgressBar(this.self));
                    pendingAction.progressDialog.setCancelable(true);
                    // A transparent window, so only the spinner is visible.
                    pendingAction.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The thread polls readiness and runs the next step only if the spinner is
                    // still up. The dialog is cancelable, so dismissing it drops the action.
                    pendingAction.start();
                    return;
                }
                DialogUtils.showMessageDialog(this, "Select Minimum 5 Images", minImagesMessage);
            }

        } else {
            if (id == this.albumButton.getId()) {
                // Opening slides the album list up to y 0 and turns the toggle arrow to 180
                // degrees over 200 ms.
                if (this.albumPicker.collapsed) {
                    AlbumPicker albumPicker = this.albumPicker;
                    albumPicker.collapsed = false;
                    albumPicker.listView.animate().y(0.0f).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
                    ((Activity) albumPicker.context).findViewById(R.id.album_toggle).animate().rotation(180.0f).setDuration(200).start();
                    return;
                }
                this.albumPicker.collapse();
            }
        }
    }

    /**
     * Removes the item at index from the selection and from SelectedPathRegistry; the two are kept
     * aligned by position.
     */
    public final void removePhoto(int index) {
        try {
            // The item is flagged cancelled before it is dropped; a failure here is only logged.
            this.selectedPhotos.get(index).cancelled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.selectedPhotos.remove(index);
        // The path registry may be shorter than the selection, so its entry is removed only when
        // that index exists there.
        if (index < SelectedPathRegistry.selectedPaths.size()) SelectedPathRegistry.selectedPaths.remove(index);
        updateAddButtonText();
        // With nothing left, the hint text fades back to full opacity over 300 ms.
        if (this.selectedPhotos.size() == 0) {
            this.selectionNotifyText.animate().alpha(1.0f).setDuration(300).start();
        }
    }

    /**
     * The label reflects the count; for example, three selected photos give Add Photos (3).
     */
    public final void updateAddButtonText() {
        String str;
        if (this.maxImages <= 1) {
            str = "Add Photo";
        } else if (this.selectedPhotos.size() > 0) {
            str = "Add Photos (" + this.selectedPhotos.size() + ")";
        } else {
            str = "Add Photos";
        }
        this.topBar.addPhotoText.setText(str);
    }

    /**
     * Asks before leaving when a video was started or photos are selected, and only dialog button
     * value 1 finishes the screen. With nothing to lose, it finishes at once.
     */
    public final void handleBack() {
        try {
            // If cleanup has already set selectedPhotos to null, the exception is caught and the
            // screen finishes without asking.
            if (this.videoStarted || this.selectedPhotos.size() != 0) {
                DialogUtils.showConfirmDialog(this, "Discard Changes", "Are you sure you want to discard your current changes?", "DISCARD", "NO", new DialogUtils.Callback() {
                    @Override
                    public final void onDialogButton(int which) {
                        if (which == 1) {
                            PhotoSelectionActivity.this.finish();
                        }
                    }
                });
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request 101 is handled here, and only its first result is checked.
        if (requestCode == 101) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Before API 23, or when the system says a rationale should be shown, a toast is
                // enough. Otherwise the user is offered the app's system settings page, where the
                // permission can still be granted.
                if (Build.VERSION.SDK_INT < 23 || shouldShowRequestPermissionRationale(permissions[0])) {
                    Toast.makeText(this, "You must allow  to take pictures and record video", Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtils.showConfirmDialog(this, null, "You must allow  to take pictures and record video from Settings", "Settings", "Cancel", new DialogUtils.Callback() {
                        @Override
                        public final void onDialogButton(int which) {
                            if (which == 1) {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setData(Uri.parse("package:" + PhotoSelectionActivity.this.getPackageName()));
                                // The settings screen opens in a new task and is kept out of
                                // history and the recents list.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                PhotoSelectionActivity.this.startActivity(intent);
                            }
                        }
                    });
                }
            }
        } else {
            // Other request codes go to the superclass, and any exception it throws is ignored.
            try {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result (RESULT_OK) for request 201 is handled. Any decoding failure leaves
        // thumbnail null, so nothing is added to the strip.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            Uri selectedFileUri = data.getData();
            String selectedFilePath = selectedFileUri.getPath();
            Bitmap thumbnail = null;
            try {
                Bitmap thumbnailBuffer = new BitmapTools(this.self).loadScaled(150, 150, selectedFilePath);
                // load image first, then we can check for orientation and perform any necessary rotation
                Bitmap bitmapTextureCopy = BitmapTools.normalize(thumbnailBuffer);

                // if image was rotated, we have 2 copies of bitmap at this point, so dispose the original
                if (thumbnailBuffer != bitmapTextureCopy) {
                    thumbnailBuffer.recycle();
                }

                // Stretches the image to exactly 150 by 150, whatever the source aspect ratio.
                thumbnail = Bitmap.createScaledBitmap(bitmapTextureCopy, 150, 150, true);

                // if image was scaled, we have 2 copies of bitmap at this point, so dispose the 2nd copy
                if (bitmapTextureCopy != thumbnail) {
                    bitmapTextureCopy.recycle();
                }
            } catch (Exception e) {
            }

            if (thumbnail != null) {
                // The strip receives the thumbnail together with the path taken from the result
                // URI.
                this.selectedStrip.addPhoto(thumbnail, selectedFilePath);
            }
        }
    }

    @Override
    public final void finish() {
        // Cleans up before finishing, so the cache and the selection are cleared without waiting
        // for onDestroy.
        cleanup();
        super.finish();
    }

    /**
     * Copies each selected item's thumbnail, in order, into selectedBitmapList and then into
     * selectedBitmaps; with two photos, both hold two entries. Arrays.asList gives a fixed-size
     * list backed by a new array, so set works but adding would throw.
     */
    public final void prepareBitmaps() {
        selectedCount = selectedPhotos.size();
        selectedBitmapList = Arrays.asList(new Bitmap[selectedCount]);
        selectedBitmaps = new Bitmap[selectedCount];
        for (int i = 0; i < selectedCount; i++) {
            selectedBitmapList.set(i, selectedPhotos.get(i).thumbnail);
        }
        selectedBitmaps = selectedBitmapList.toArray(new Bitmap[0]);
    }

    public final void cleanup() {
        if (!this.cleaned) {
            // Delete the external cache directory
            FileUtils.deleteRecursive(new File(getExternalCacheDir().getAbsolutePath()));

            // Mark selected photo data as cancelled and drop it
            if (this.selectedPhotos != null) {
                for (int i = 0; i < this.selectedPhotos.size(); i++) {
                    this.selectedPhotos.get(i).cancelled = true;
                }

                this.selectedPhotos.clear();
                this.selectedPhotos = null;
            }
            // The path registry is cleared even when the selection list is already null.
            SelectedPathRegistry.selectedPaths.clear();
            this.cleaned = true;
        }
    }

    /**
     * A background thread that waits until every selected item is ready, then dismisses the
     * progress dialog and runs onReady on the UI thread.
     */
    public final class PendingNextAction extends Thread {
        public ProgressDialog progressDialog;
        public final Runnable onReady;

        public PendingNextAction(Runnable postSelectionAction) {
            this.onReady = postSelectionAction;
        }

        @Override
        public final void run() {
            Activity activity;
            // Polls the static list every 50 ms, and an empty list counts as ready. The loop also
            // ends once the dialog is no longer showing, for example after the user cancels it.
            while (true) {
                boolean allReady = true;
                int i = 0;
                while (true) {
                    if (i >= PhotoSelectionActivity.selectedPhotos.size()) {
                        break;
                    } else if (!PhotoSelectionActivity.selectedPhotos.get(i).ready) {
                        allReady = false;
                        break;
                    } else {
                        i++;
                    }
                }
                activity = PhotoSelectionActivity.this;
                if (allReady) {
                    break;
                }
                Dialog dialog = this.progressDialog;
                if (dialog == null || !dialog.isShowing()) {
                    break;
                }
                try {
                    Thread.sleep(50);
                } catch (Exception e) {
                }
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked again on the UI thread: if the dialog was cancelled in the meantime,
                    // neither the dismissal nor onReady runs.
                    if (PendingNextAction.this.progressDialog != null && PendingNextAction.this.progressDialog.isShowing()) {
                        PendingNextAction.this.progressDialog.dismiss();
                        if (PendingNextAction.this.onReady != null) {
                            PendingNextAction.this.onReady.run();
                        }
                    }
                }
            });
        }
    }
}
