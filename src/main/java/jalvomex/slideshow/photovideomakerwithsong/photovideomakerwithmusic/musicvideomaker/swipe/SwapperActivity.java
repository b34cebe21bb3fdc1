/*
 * Runs the step before ActivityJalvoMex, built around the static
 * SelectedPathRegistry.selectedPaths list that the grid adapter, the decoding task and the back
 * handler all read. Done, given at least five paths, runs ImageLoadTask, which decodes each path
 * into PhotoSelectionActivity's static bitmap fields and then decides whether an interstitial
 * comes before ActivityJalvoMex. Back clears the registry and makes the same decision before
 * finishing. Both decisions share the static AdCounter counters, across instances as well, and the
 * last-ad time in adTimer. The ad callbacks live in separate classes and reach back through public
 * fields such as interstitialAd, adTimer and folderName.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import unnamed.AdCounter;
import unnamed.AdTimer;
import unnamed.BitmapTools;
import unnamed.EffectTypeMapper;
import unnamed.DebugLog;
import unnamed.NativeAdLoader;
import unnamed.SelectedPathRegistry;
import unnamed.SwapperAdapter;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.SplashActivity;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.swipe.gridsupport.AbsDynamicGridView;

/**
 * Screen where the selected photos can be reordered by drag. Done decodes them and opens
 * ActivityJalvoMex. Both Done and Back may put an interstitial in between.
 */
public class SwapperActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Built in setupGridView; onBackPressed reads its edit mode, so it must exist before any back
     * press.
     */
    public AbsDynamicGridView gridView;
    public SwapperAdapter adapter;
    public ArrayList<String> selectedImages;
    public ArrayList<String> imagePaths;

    /**
     * The container handed to NativeAdLoader in onCreate.
     */
    public LinearLayout nativeAdContainer;
    /**
     * Passed to ActivityJalvoMex as video_creation_folder_name. Set once in onCreate.
     */
    public String folderName;

    //AD Work
    public InterstitialAd interstitialAd;
    /**
     * Keeps the last ad time in seconds; both ad gates read it and SwapperTimedExitAdCallback
     * writes it.
     */
    public AdTimer adTimer;

    /**
     * Each call makes a new adapter over the registry list and sets every listener again, so a
     * second call replaces the first set.
     */
    public final void setupGridView() {

        gridView = (AbsDynamicGridView)findViewById(R.id.dynamicGrid);
        adapter = new SwapperAdapter(this, SelectedPathRegistry.selectedPaths);

        gridView.setAdapter(adapter);

        gridView.setOnDragListener(new AbsDynamicGridView.DragListener() {

            @Override
            public void onDragStarted(int position) {
            }

            @Override
            public void onDragPositionsChanged(int oldPosition, int newPosition) {
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // A long press enters edit mode at the pressed cell; returning true consumes it,
                // so no item click follows.
                gridView.startEditMode(position);
                return true;
            }
        });

        // Plain taps do nothing, which leaves long presses as the only way to start moving cells.
        gridView.setOnItemClickListener(new EmptyItemClickListener());
    }

    /**
     * Wires the back and done arrows to onClick.
     */
    public final void init()
    {
        RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
        ((ImageView)findViewById(R.id.back)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.done)).setOnClickListener(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 9 with RESULT_OK rebuilds the grid; any other result leaves it as it
        // was.
        if (requestCode == 9) {
            if (resultCode == RESULT_OK) {
                this.setupGridView();
                // The new adapter is notified so the grid redraws from the current registry list.
                this.adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // In edit mode, back only leaves edit mode: nothing is counted, cleared or finished.
        if (gridView.isEditMode()) {
            gridView.stopEditMode();
        } else {
            // The selection is dropped before any ad logic, so it is gone whichever way the screen
            // closes.
            SelectedPathRegistry.selectedPaths.clear();
            // This static count is shared with ImageLoadTask.onPostExecute, so both back presses
            // and Done move it; starting from 0, one back press and then one Done reach 2 at the
            // Done.
            AdCounter.clickCount++;
            // Wall-clock seconds cut to int, the unit adTimer keeps.
            int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            // Seconds since the last ad kept by adTimer; only the time-based branch reads it.
            int diff = currentTime - adTimer.getLastAdTime();
            // With clickableAds the rule is count-based: an ad is tried when clickCount reaches 2,
            // and the count restarts at 0 when it reaches clickCountLimit.
            if (AdCounter.clickableAds) {
                if (AdCounter.clickCount == 2) {
                    AdCounter.prepareAds();
                    final Dialog dialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View dialogView = inflater.inflate(R.layout.ad_loading_dialog, null);
                    dialog.setContentView(dialogView);
                    // The user cannot cancel the dialog; each load callback dismisses it.
                    dialog.setCancelable(false);
                    dialog.show();
                    AdRequest adRequest = EffectTypeMapper.buildAdRequest(0, dialog.getWindow());
                    // The result decides the exit: a failed load, or an activity that is no longer
                    // started, finishes now, while a shown ad leaves finish to
                    // SwapperExitAdCallback.
                    InterstitialAd.load(SwapperActivity.this, AdCounter.interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            // Both results count, as in the other interstitial loads.
                            AdCounter.adLoadCount++;
                            SwapperActivity.this.interstitialAd = interstitialAd;
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                SwapperActivity.this.interstitialAd.show(SwapperActivity.this);
                            } else {
                                // Left before the ad came: it is not shown, and back still closes.
                                finish();
                            }
                            SwapperActivity.this.interstitialAd.setFullScreenContentCallback(new SwapperExitAdCallback(SwapperActivity.this));
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AdCounter.adLoadCount++;
                            dialog.dismiss();
                            // Without an ad, back still closes the screen.
                            finish();

                        }
                    });

                } else if (AdCounter.clickCount == AdCounter.clickCountLimit) {
                    // With a clickCountLimit of 5, the fifth click resets the count to 0 and
                    // closes, so the next click counts as 1 again.
                    AdCounter.clickCount = 0;
                    finish();
                } else {
                    // Any other count closes at once, with no ad.
                    finish();
                }
            } else {
                // Without clickableAds the rule is time-based. For example, with a last ad at 1000
                // s, now at 1300 s and a threshold of 300, diff is 300 and an ad is tried.
                if (diff >= AdCounter.adShowTime) {
                    AdCounter.prepareAds();
                    final Dialog dialog = new Dialog(this);
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View dialogView = inflater.inflate(R.layout.ad_loading_dialog, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    dialog.show();
                    AdRequest adRequest = EffectTypeMapper.buildAdRequest(0, dialog.getWindow());
                    InterstitialAd.load(SwapperActivity.this, AdCounter.interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            AdCounter.adLoadCount++;
                            SwapperActivity.this.interstitialAd = interstitialAd;
                            dialog.dismiss();
                            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                SwapperActivity.this.interstitialAd.show(SwapperActivity.this);
                            } else {
                                // Left before the ad came: it is not shown, and back still closes.
                                finish();
                            }
                            // This callback also records the time the ad closed, which restarts
                            // the time rule.
                            SwapperActivity.this.interstitialAd.setFullScreenContentCallback(new SwapperTimedExitAdCallback(SwapperActivity.this));
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AdCounter.adLoadCount++;
                            dialog.dismiss();
                            finish();
                        }
                    });
                    // Returns so that the finish below waits for the load callbacks.
                    return;
                }
                // Below the threshold the screen closes at once; the click was still counted
                // above.
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back arrow goes through the same path as the system back key, including the
                // edit mode check and the ad gate.
                onBackPressed();
                break;
            case R.id.done:
                // At least five paths are needed: with four, only a toast shows and nothing is
                // decoded.
                if (SelectedPathRegistry.selectedPaths.size() >= 5) {
                    new ImageLoadTask().execute();
                } else {
                    Toast.makeText(this,"Please Select at list 5 Images...",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_swipe);

        SplashActivity.applyWindowStyle(this);
        // Created before any click can reach the gates that read it.
        adTimer = new AdTimer(this);
        init();

        nativeAdContainer = findViewById(R.id.nativead);
        Random rand = new Random();
        // A uniform pick in 0..totalAdLoad inclusive. For example, totalAdLoad 2 gives 0, 1 or 2, used
        // as the native ad layout choice.
        int randLayout = rand.nextInt((AdCounter.totalAdLoad - 0) + 1) + 0;
        DebugLog.log("----rndom-number-", randLayout, "dddddd");

        NativeAdLoader.loadNativeAd(this, nativeAdContainer, randLayout, AdCounter.newAdLoad);


        setupGridView();

        // The decimal millisecond clock at creation; every launch from this instance reuses the
        // same name, including after returning from ActivityJalvoMex.
        folderName = ""+System.currentTimeMillis();
    }

    /**
     * Decodes every selected path into PhotoSelectionActivity's static bitmap fields off the main
     * thread. It then opens ActivityJalvoMex, possibly after an interstitial.
     */
    public final class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Cannot be cancelled while the paths are decoded; onPostExecute dismisses it.
         */
        public ProgressDialog progressDialog;
        // the owning activity, reached by the interstitial load callbacks
        public final SwapperActivity host = SwapperActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Shown in onPreExecute on the main thread, before the background decoding starts.
            progressDialog = new ProgressDialog(SwapperActivity.this);
            progressDialog.setMessage("Loading....");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public final Void doInBackground(Void... urls) {
            // Arrays.asList over an array of nulls gives a fixed-size list with one empty slot per
            // path, for example six slots for six paths; set fills slots in place, while add or
            // remove would throw.
            PhotoSelectionActivity.selectedBitmapList = Arrays.asList(new Bitmap[SelectedPathRegistry.selectedPaths.size()]);
            PhotoSelectionActivity.selectedBitmaps = new Bitmap[SelectedPathRegistry.selectedPaths.size()];

            // The registry size is read on each pass, and bitmap i always comes from path i, so
            // the bitmaps keep the registry order.
            for (int i = 0; i < SelectedPathRegistry.selectedPaths.size(); i++) {


                BitmapTools bitmapTools = new BitmapTools(SwapperActivity.this);
                final Bitmap source = bitmapTools.loadScaled(640,640,
                        SelectedPathRegistry.selectedPaths.get(i));
                final Bitmap bmpSource = BitmapTools.normalize(source);


                PhotoSelectionActivity.selectedBitmapList.set(i, bmpSource);

            }


            // toArray copies the filled list into a new array, so both static fields end up
            // holding the same bitmaps in the same order.
            PhotoSelectionActivity.selectedBitmaps = PhotoSelectionActivity.selectedBitmapList.toArray(new Bitmap[0]);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Closed first, so the ad dialog that may follow is the only one on screen.
            progressDialog.dismiss();

            // The same count and time rules as onBackPressed, but every path ends in
            // ActivityJalvoMex instead of finish.
            AdCounter.clickCount++;
            int currentTime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            int diff = currentTime - adTimer.getLastAdTime();
            if (AdCounter.clickableAds) {
                //if counter is 2 than we load ad
                if (AdCounter.clickCount == 2) {
                    AdCounter.prepareAds();
                    final Dialog dialog = new Dialog(SwapperActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(SwapperActivity.this);
                    View dialogView = inflater.inflate(R.layout.ad_loading_dialog, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    dialog.show();
                    AdRequest adRequest = EffectTypeMapper.buildAdRequest(0, dialog.getWindow());
                    // This callback opens ActivityJalvoMex whether the load fails or the shown
                    // ad is closed.
                    InterstitialAd.load(SwapperActivity.this, AdCounter.interstitialAdId, adRequest, new JalvoMexInterstitialLoadCallback(this, dialog));

                } else if (AdCounter.clickCount == AdCounter.clickCountLimit) {
                    // The reset still launches ActivityJalvoMex, just with no ad.
                    AdCounter.clickCount = 0;
                    //we launch activity
                    Intent intent = new Intent(SwapperActivity.this, ActivityJalvoMex.class);
                    intent.putExtra("video_creation_folder_name", folderName);
                    startActivity(intent);
                } else {
                    //launch activity
                    Intent intent = new Intent(SwapperActivity.this, ActivityJalvoMex.class);
                    intent.putExtra("video_creation_folder_name", folderName);
                    startActivity(intent);
                }
            } else {
                // For example, with a threshold of 300 and a diff of 299, ActivityJalvoMex opens
                // directly; a diff of 300 tries an ad first.
                if (diff >= AdCounter.adShowTime) {
                    AdCounter.prepareAds();
                    final Dialog dialog = new Dialog(SwapperActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(SwapperActivity.this);
                    View dialogView = inflater.inflate(R.layout.ad_loading_dialog, null);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    dialog.show();
                    AdRequest adRequest = EffectTypeMapper.buildAdRequest(0, dialog.getWindow());
                    InterstitialAd.load(SwapperActivity.this, AdCounter.interstitialAdId, adRequest, new InterstitialLoadCallback(this, dialog));
                } else {
                    // No ad time is written on this path.
                    Intent intent = new Intent(SwapperActivity.this, ActivityJalvoMex.class);
                    intent.putExtra("video_creation_folder_name", folderName);
                    startActivity(intent);
                }
            }
        }
    }
}
