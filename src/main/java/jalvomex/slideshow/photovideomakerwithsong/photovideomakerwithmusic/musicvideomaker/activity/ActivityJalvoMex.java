/*
 * Runs the slideshow editing screen. It takes the photos chosen on the previous screen from a
 * shared static array and previews them through a SlideshowRenderer inside a square layout. The
 * user picks animation, particle, frame, background, music, motion and speed settings from one tab
 * per feature. Each tab index maps through ArrayUtils.values(7) to a feature value, and through
 * EffectTypeMapper to the effect type that applyFeature dispatches on; featureStates, featureViews
 * and featureAdapters share that index. Start-up is split into three steps: onCreate builds the
 * views with touches blocked, LayoutFitRunnable sizes the preview, and FeatureStartRunnable
 * applies every feature, starts playback and unblocks touches. SongCutTask cuts the song at
 * songPath into a temporary file for the music feature, and Done hands the current settings to the
 * save screen.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.AdCounter;
import unnamed.ArrayUtils;
import unnamed.AudioClip;
import unnamed.AudioCutTask;
import unnamed.AudioProgressListener;
import unnamed.BitmapLoader;
import unnamed.DisplayUtils;
import unnamed.EffectCatalog;
import unnamed.EffectGroup;
import unnamed.EffectItem;
import unnamed.EffectTypeMapper;
import unnamed.EmptyClickListener;
import unnamed.FeatureAdapter;
import unnamed.FeatureGallery;
import unnamed.FeaturePanel;
import unnamed.MotionNotifier;
import unnamed.MotionToggleView;
import unnamed.MusicTrack;
import unnamed.PathUtils;
import unnamed.PurchaseStore;
import unnamed.SlideshowRenderer;
import unnamed.Slide;
import unnamed.SongItem;
import unnamed.SongListAdapter;
import unnamed.EdgeToEdgeHelper;
import unnamed.ViewLayoutHelper;
import unnamed.WatermarkFlipper;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

/**
 * Each list adapter built in onCreate gets this activity as its selectionListener.
 */
public class ActivityJalvoMex
extends AppCompatActivity
implements FeatureAdapter.SelectionListener {
    public ActivityJalvoMex contextActivity;
    public Dialog watermarkDialog;
    public ActivityJalvoMex hostActivity;
    /**
     * Indexed by feature tab. The entry stays null for feature values 6 and 7, which use panel
     * views instead of a list, so currentFeatureAdapter is null while such a tab is shown.
     */
    public FeatureAdapter[] featureAdapters;
    /**
     * Copied from the motion panel by applyFeature(536, ...) and passed to the save screen as the
     * "motion" extra.
     */
    public boolean motionEnabled;
    public double audioDuration;
    /**
     * File that SongCutTask opens with AudioClip.create. A failed open leaves audioCutter null and
     * ends in the "cannot be used" toast.
     */
    public String songPath;
    public int particleType;
    public int particleSubType;
    /**
     * Set by FeatureStartRunnable once the first full apply has run. Until then onResume neither
     * starts playback nor lifts the touch block.
     */
    public boolean animationStarted;
    public int frameSubType;
    public int frameType;
    public int musicSubType;
    public int musicType;
    public int debugStep;
    /**
     * Counts consecutive handleReshuffle calls while the -50 animation item is selected; any other
     * selection resets it to 0.
     */
    public int reshuffleCount;
    /**
     * Tab index shown by the feature gallery. It starts at 0 and is set in onFeatureChanged.
     */
    public int selectedIndex;
    public int animationSubType;
    public int animationType;
    public int selectedFeature;
    public FeatureGallery pagerController;
    /**
     * Slide list last given to the renderer. DoneClickListener and LaunchSaveListener pass it to
     * the save screen.
     */
    public ArrayList<Slide> animationList;
    public PurchaseStore prefs;
    public EffectCatalog[] featureStates;
    public SlideshowRenderer videoRenderer;
    public WatermarkFlipper playbackController;
    public ViewGroup videoLayout;
    public MotionToggleView effectsPanel;
    public FeaturePanel featurePanel;
    /**
     * 40 dp in pixels. It is the margin the preview keeps inside its holder and the amount the
     * restart flash grows by.
     */
    public int paddingPx;
    public int animationCount;
    /**
     * Set by applyFeature(321, ...) and passed to the renderer and the save screen. It stays 0
     * until that branch runs.
     */
    public float speed;
    public ViewGroup rootView;
    public ViewGroup featureViewsContainer;
    public int featureViewsContainerHeight;
    public ViewGroup layoutHolder;
    public ViewGroup featureRecyclerContainer;
    public int photoCount;
    public View[] featureViews;
    public FeatureAdapter currentFeatureAdapter;
    public MotionNotifier toastHelper;
    public int backgroundType;
    public LinearLayout bannerContainer;
    public RewardedAd rewardedAd;
    public DisplayUtils displayHelper;
    /**
     * Start and end of the song cut, as decimal millisecond strings. SongCutTask parses them and
     * throws on null or non-numeric text.
     */
    public String startTimeMs;
    public String endTimeMs;
    public ProgressDialog savingDialog;
    public AudioClip audioCutter;
    public Bitmap[] originalBitmaps;

    public RecyclerView songRecycler;
    public Cursor songCursor;
    public ArrayList<SongItem> songList;
    public ImageView backButton, doneButton;
    public TextView titleView;
    /**
     * Static, so each step of the cut task and the music feature read one path. Every cut targets
     * the same temp.mp3 path.
     */
    public static String outputAudioPath;
    public long lastTickMs;
    public ProgressDialog loadingDialog;
    /**
     * Splits a millisecond count into whole hours, the minutes left after those hours and the
     * seconds left after whole minutes, each printed with two digits. For example, 3723000 ms
     * gives 01:02:03.
     */
    public static void formatDuration( long duration) {
         String.format( "%02d:%02d:%02d", new Object[]{
                    TimeUnit.MILLISECONDS.toHours( duration),
                    TimeUnit.MILLISECONDS.toMinutes( duration) - TimeUnit.HOURS.toMinutes( TimeUnit.MILLISECONDS.toHours( duration)),
                    TimeUnit.MILLISECONDS.toSeconds( duration) - TimeUnit.MINUTES.toSeconds( TimeUnit.MILLISECONDS.toMinutes( duration))
            } );
    }
    public LayoutInflater layoutInflater = null;

    /**
     * Projection for the MediaStore audio query in onCreate.
     */
    public final String[] SONG_COLUMNS ={ MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,};

    /**
     * Zeroes the feature type fields and the reshuffle counter, and starts with an empty song list
     * and no cursor.
     */
    public ActivityJalvoMex() {
        animationStarted = false;
        frameSubType = 0;
        frameType = 0;
        musicSubType = 0;
        musicType = 0;
        particleSubType = 0;
        particleType = 0;
        debugStep = 0;
        reshuffleCount = 0;
        animationSubType = 0;
        animationType = 0;
        backgroundType = 0;
        songList = new ArrayList();
        songCursor = null;
        new BitmapFactory.Options();
    }

    /**
     * Shows the popup above the current list's default item only when three things hold: there is
     * a current adapter, that item's effect id is -50, and the "reshuffle_showing_enabled"
     * preference is on. In any other case the popup is hidden.
     */
    public final void toggleReshufflePopup(boolean visible) {
         View reshufflePopup =  findViewById( R.id.reshuffle_pop_image);
        if (visible) {
             FeatureAdapter adapter =  this.currentFeatureAdapter;
            if (adapter != null
                    && ((EffectItem)  ((EffectGroup)  adapter.featureData.categories.get( adapter.defaultItemPosition)).items.get( adapter.defaultSubItemPosition)).effectId == -50
                    && this.prefs.getBoolean("reshuffle_showing_enabled",  true)) {
                 // The pivot sits 77.5% across and 79.7% down the popup, and the popup is moved so
                 // that point lines up with the item's horizontal centre. For example, a 200 px
                 // wide popup gives pivotX 155, and an item at x 300 that is 100 px wide gives
                 // setX(300 + 50 - 155) = 195.
                 float pivotX =  (float)  reshufflePopup.getWidth() * 0.775f;
                 float pivotY =  (float)  reshufflePopup.getHeight() * 0.797f;
                // If the item's holder is not bound, the method returns without touching the
                // popup, so it keeps whatever visibility it had.
                if (adapter.getViewHolder( adapter.defaultItemPosition) != null) {
                     View itemView =  adapter.getViewHolder( adapter.defaultItemPosition).itemView;
                     int[] location =  new int[2];
                    itemView.getLocationOnScreen( location);
                    DisplayUtils.getScreenSize(this.contextActivity);
                     int itemX =  location[0];
                    reshufflePopup.setX( itemView.getWidth() / 2 + itemX - pivotX);
                    reshufflePopup.setPivotX( pivotX);
                    reshufflePopup.setPivotY( pivotY);
                    // Starting from zero scale makes the 300 ms animation grow the popup out of
                    // the pivot point.
                    reshufflePopup.setScaleX( 0.0f);
                    reshufflePopup.setScaleY( 0.0f);
                    reshufflePopup.setVisibility(View.VISIBLE);
                    reshufflePopup.animate().scaleX( 1.0f).scaleY( 1.0f).setDuration( 300L).start();
                }
                return;
            }
        }
        reshufflePopup.setVisibility( View.GONE);
    }

    /**
     * Runs after a selection changes, and at start-up through FeatureStartRunnable. It updates the
     * reshuffle counter and popup for the current list. Then, only if isReshuffle is true, it
     * either reapplies every feature and starts playback (isComplete) or reapplies the selected
     * one with the restart flash.
     */
    public final void handleReshuffle( boolean isReshuffle, boolean isComplete) {
         FeatureAdapter adapter =  this.currentFeatureAdapter;
        if (adapter != null) {
             EffectItem selectedItem =  (EffectItem)  ((EffectGroup)  adapter.featureData.categories.get( adapter.defaultItemPosition)).items.get( adapter.defaultSubItemPosition);
            if (selectedItem.effectId == -50) {
                // The first pick of the -50 item only counts. From the second consecutive pick on,
                // the popup preference is turned off and a toast names the feature; count 1 gives
                // no toast, count 2 does.
                if (++this.reshuffleCount > 1) {
                    this.prefs.putBoolean("reshuffle_showing_enabled",  false);
                    String name =  EffectTypeMapper.getName( this.selectedFeature);
                    this.toastHelper.showMessage( name.concat( " reshuffled"));
                }
            } else {
                this.reshuffleCount = 0;
            }
            this.toggleReshufflePopup( true);
            // Keeps the gallery's highlighted tab in step with selectedIndex.
            this.pagerController.adapter.setSelectedPosition( this.selectedIndex);
            Log.e("videomakeractivity", "4---" + this.debugStep);
        }
        if (!isReshuffle) {
            return;
        }
        if (isComplete) {
            // The full pass applies every tab's feature in index order, then starts playback once,
            // so the renderer begins with all settings in place.
            for (int i = 0; i <  this.animationCount; ++i) {
                int feature =  ArrayUtils.values( 7)[ i];
                int effectType =  EffectTypeMapper.toEffectType( feature);
                this.applyFeature( effectType, i);
            }
            this.videoRenderer.startPlayback();
        } else {
             // Only the selected tab is reapplied, and playRestartAnimation adds the flash.
             int feature =  ArrayUtils.values( 7)[ this.selectedIndex];
             int effectType =  EffectTypeMapper.toEffectType( feature);
            this.playRestartAnimation( effectType, this.selectedIndex);
        }
    }

    /**
     * Replays the preview with one feature changed: the renderer is stopped, the feature reapplied
     * and playback restarted. Then a flash view the size of the preview grows by paddingPx and
     * fades out over 500 ms.
     */
    public final void playRestartAnimation( int effectType, int index) {
        this.videoRenderer.stopAnimation();
        this.applyFeature( effectType, index);
        this.videoRenderer.startPlayback();
         int videoWidth =  this.videoLayout.getLayoutParams().width;
         int videoHeight =  this.videoLayout.getLayoutParams().height;

         View effectView =  findViewById( R.id.restart_animation_indicator_view);
        effectView.setVisibility( View.VISIBLE);
        ViewLayoutHelper.setSize( effectView, videoWidth, videoHeight);

        // Scale that makes the flash paddingPx wider. For example, width 1000 px and padding 110
        // px give 1110 / 1000 = 1.11, applied on both axes.
        float scaleFactor = (float) (videoWidth + this.paddingPx) / (float) videoWidth;
        // ResetViewRunnable restores scale and alpha and hides the view when the animation ends,
        // so the next flash starts from the same state.
        effectView.animate().scaleX( scaleFactor).scaleY( scaleFactor).alpha( 0.0f)
                .setDuration( 500L).withEndAction( new ResetViewRunnable( effectView)).start();
    }

    /**
     * Reads the chosen item from featureAdapters[index] and pushes it into the renderer, chosen by
     * effect type. The 536 and 321 branches read panel state instead of the adapter, and any other
     * type does nothing.
     */
    public final void applyFeature( int effectType, int index) {
         FeatureAdapter adapter =  this.featureAdapters[ index];
        if ( effectType == -329) {
            this.animationType =  adapter.currentItem.effectId;
            this.animationSubType =  adapter.currentItem.variant;

            // The old list is emptied before a new one is built. The single-photo and
            // fixed-animation cases fill the new list, and the -50 case replaces it with a
            // shuffled one.
            if (this.animationList != null) {
                this.animationList.clear();
            }
            ArrayList<Slide> list =  new ArrayList<Slide>();
            this.animationList =  list;
            // With one photo the list holds a single fixed slide, whatever item was chosen.
            if (  this.photoCount == 1) {
                list.add( new  Slide( -200.0f, 0.0f));
            } else if (this.animationType == -50) {
                 EffectCatalog catalog =  this.featureStates[ index];
                 ArrayList<Slide> sourceList =  new ArrayList<Slide>();
                // Builds one slide per group, skipping the catalog's last two groups, and picks at
                // random among unlocked items.
                for (int i = 0; i < catalog.categories.size() - 2; ++i) {
                     EffectGroup group =  (EffectGroup)  catalog.categories.get( i);
                     int groupSize =  group.items.size();
                     int itemCount =  group.variantCount;
                    if (groupSize == 1) {
                         EffectItem onlyItem =  (EffectItem)  group.items.get( 0);
                        if (!onlyItem.locked) {
                            int itemIndex =  onlyItem.variant;
                            // A variant of -150 is replaced by a random whole number from 1 to
                            // variantCount - 1. With variantCount 5, floor(random * 4 + 1) yields
                            // 1, 2, 3 or 4.
                            if (itemIndex == -150) {
                                 int max =  itemCount - 1;
                                int min =  1;
                                itemIndex =  (int)  Math.floor( Math.random() * (double)  (max - min + 1) + (double)  min);
                            }
                            sourceList.add( new  Slide( onlyItem.effectId, itemIndex));
                        }
                    } else {
                         ArrayList<Integer> availableItems =  new ArrayList<Integer>();
                        // Candidates are positions 1 through variantCount; position 0 never is.
                        // The group needs at least variantCount + 1 items, and at least one
                        // candidate must be unlocked, or the get calls throw.
                        for (int j = 1; j <= itemCount; ++j) {
                            EffectItem item =  (EffectItem)  group.items.get( j);
                            if (item.locked) continue;
                            availableItems.add( j);
                        }
                         int randomStart =  0;
                         int randomEnd =  availableItems.size() - 1;
                         // Uniform pick: with 3 unlocked candidates, floor(random * 3) gives list
                         // position 0, 1 or 2, and the item index stored there is used.
                         int randomSelected =  availableItems.get( (int)  Math.floor( Math.random() * (double)  (randomEnd - randomStart + 1) + (double)  randomStart));
                        sourceList.add( new  Slide( ((EffectItem)  group.items.get( randomSelected)).effectId, ((EffectItem)  group.items.get( randomSelected)).variant));
                    }
                }
                // Shuffling puts the per-group slides in random order, so each rebuild changes
                // both the choice and the sequence.
                Collections.shuffle( sourceList);
                this.animationList =  sourceList;
            } else {
                list.add( new  Slide( this.animationType, this.animationSubType));
            }
            this.videoRenderer.setSlides(this.animationList);
        } else if ( effectType == -263) {
            this.particleType =  adapter.currentItem.effectId;
            this.particleSubType =  adapter.currentItem.variant;
            this.videoRenderer.setParticleEffect( this.particleType);
        } else if ( effectType == -958) {
            this.frameType =  adapter.currentItem.effectId;
            this.frameSubType =  adapter.currentItem.variant;
            this.videoRenderer.frameLayer.buildLayers( this.frameType, this.frameSubType);
        } else if ( effectType == 147) {
            this.backgroundType =  adapter.currentItem.effectId;
            // The result also replaces the shared static array, which the save screen reads; each
            // filter starts from the unfiltered photos kept in onCreate.
            Bitmap[] scaledBitmaps =  PhotoSelectionActivity.selectedBitmaps =  new  BitmapLoader( this).applyBackground( this.backgroundType,  this.originalBitmaps);
            this.videoRenderer.bitmaps = scaledBitmaps;
        } else if ( effectType == -607) {
            this.musicType =  adapter.currentItem.effectId;
            this.musicSubType =  adapter.currentItem.variant;
            this.videoRenderer.setMusic( this.musicType);
        } else if ( effectType == 536) {
            // Motion is on only when the panel reports the feature available and its switch on;
            // the renderer's ready flag follows it.
            this.motionEnabled = this.effectsPanel.featureAvailable && this.effectsPanel.motionOn;
            this.videoRenderer.ready =  this.motionEnabled;
        } else if ( effectType == 321) {
            Log.e("featureees", "-----timeee");
            float newSpeed;
            // With the fixed-speed flag the speed is always 5. Otherwise it is 2 divided by the
            // panel's level, so level 4 gives 0.5 and level 1 gives 2.
            if (AdCounter.fixedSpeedEnabled) {
                newSpeed =  5.0f;
            } else {
                newSpeed =  2.0f / this.featurePanel.speedLevel;
            }
            this.speed =  newSpeed;
            this.videoRenderer.setSpeed( this.speed);
        }
    }

    /**
     * While the song list is open, Back stops the song preview, closes the list, restores Done and
     * resumes the slideshow. Otherwise it clears the static music choice and gallery position,
     * which outlive this activity, and finishes.
     */
    @Override
    public final void onBackPressed() {
        if (this.songRecycler.getVisibility() == View.VISIBLE) {
            if (SongListAdapter.mediaPlayer != null) {
                SongListAdapter.mediaPlayer.stop();
            }
            this.doneButton.setVisibility(View.VISIBLE);
            this.songRecycler.setVisibility(View.GONE);
            this.videoRenderer.startPlayback();
        } else  {
            MusicTrack.selectedUri = null;
            FeatureGallery.currentPosition = 1;
            finish();
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the title and
        // fullscreen settings precede it.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( R.layout.activity_video_maker);
        SplashActivity.applyWindowStyle(this);
        EdgeToEdgeHelper.apply(this);
        // Blocks all touches while the screen is built. FeatureStartRunnable clears the flag, and
        // so does onResume once animationStarted is true.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.contextActivity =  this;
        this.hostActivity =  this;
        this.layoutInflater =  LayoutInflater.from( this);
        this.prefs =  new  PurchaseStore( this.contextActivity);
        this.displayHelper =  new DisplayUtils( this.contextActivity);
        this.rootView = (ViewGroup)  findViewById( R.id.activity_root_view);
        this.paddingPx =  DisplayUtils.dpToPx( this, 40.0f);
        try {
            // Photos come from the static array filled by the selection screen. If it is null the
            // exception is caught, photoCount and animationCount stay 0, and no feature tabs are
            // built.
            this.photoCount =  (this.originalBitmaps =  PhotoSelectionActivity.selectedBitmaps).length;
            this.animationCount =  ArrayUtils.values( 7).length;
        } catch ( Exception e) {
            e.printStackTrace();
        }
        long startTime =  System.currentTimeMillis();

        // Clearing the purchase flag here means the unlock pass in onResume only runs for
        // purchases recorded after this screen opened.
        this.prefs.editor.remove( "purchase_from_store_occurred").commit();
        // While "everything_fresh_start" is true, which is its default, the reshuffle popup is
        // re-enabled on each creation.
        if (this.prefs.getBoolean("everything_fresh_start",  true)) {
            this.prefs.putBoolean("reshuffle_showing_enabled",  true);
        }

        this.bannerContainer = (LinearLayout) findViewById( R.id.Banner_ad);

        this.loadingDialog =  new ProgressDialog(this.contextActivity);
        this.loadingDialog =  new ProgressDialog( this);
        this.loadingDialog.setMessage( "Please Wait..");

        this.songRecycler = (RecyclerView) findViewById(R.id.recycler_allSongs);
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.songRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        String selectedPath = getIntent().getStringExtra("videoUri");

        ContentResolver contentResolver = getContentResolver();
        Uri externalUri;
        externalUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        String[] projection = SONG_COLUMNS;
        // Only rows MediaStore marks as music, sorted by title key.
        String sel = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        String sortOrder = MediaStore.Audio.Media.TITLE_KEY;


        // Queried once at creation, so songs added later are not listed until the screen is
        // created again.
        this.songCursor = contentResolver.query(externalUri,projection,sel, null, sortOrder);
        ArrayList<SongItem> items = new ArrayList<>();

        // A null cursor leaves the song list empty.
        if (songCursor != null) {
            try {
                if (songCursor.getCount() >= 1) {
                    int idColumn = songCursor.getColumnIndex(MediaStore.Audio.Media._ID);
                    int artistColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                    int albumColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                    int nameColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    int dataColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int displayNameColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                    int durationColumn = songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
                    while (songCursor.moveToNext()) {
                        int id = songCursor.getInt(idColumn);
                        String artist = songCursor.getString(artistColumn);
                        // Only entries whose file path contains ".mp3" are listed; rows with a
                        // null path are skipped.
                        if (songCursor.getString(dataColumn) != null && songCursor.getString(dataColumn).contains(".mp3")) {
                            String name = songCursor.getString(nameColumn);
                            String data = songCursor.getString(dataColumn);
                            String filename = songCursor.getString(displayNameColumn);
                            String duration = songCursor.getString(durationColumn);
                            items.add(new SongItem(artist, name, data, duration, artist));
                        }
                    }
                }
            } catch (Exception e) {
                // On a read failure the cursor is closed, and the songs read so far are still
                // kept.
                if (songCursor != null) {
                    try {
                        songCursor.close();
                    } catch (Exception e2) {
                        Log.e("tmessages", e2.toString());
                    }
                }
                e.printStackTrace();
            }
        }
        if (this.songCursor != null) {
            try {
                this.songCursor.close();
            } catch (Exception e3) {
                Log.e("tmessages", e3.toString());
            }
        }
        this.songList = items;

        this.backButton =  findViewById( R.id.back);
        this.doneButton =  findViewById( R.id.Done);
        this.titleView =  findViewById( R.id.titleName);
        this.backButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        } );
        // Done goes through DoneClickListener, which either opens the save screen or shows the
        // watermark dialog.
        this.doneButton.setOnClickListener( new DoneClickListener( this) );
        this.layoutHolder = (ViewGroup)  findViewById( R.id.video_maker_layout_holder);
        this.layoutHolder.addView( this.layoutInflater.inflate( R.layout.video_maker_layout,  null) );
        this.videoLayout = (ViewGroup)  this.layoutHolder.findViewById( R.id.video_maker_layout);
         RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams)  this.videoLayout.getLayoutParams();
        layoutParams.addRule( RelativeLayout.CENTER_IN_PARENT);
        this.videoLayout.setLayoutParams( layoutParams);
        // The preview starts as a square as wide as the display. LayoutFitRunnable shrinks it
        // later if it is too tall for the holder.
        ViewLayoutHelper.setSize( this.videoLayout, this.displayHelper.displaySize.x,  this.displayHelper.displaySize.x);
        try {
             ImageView noAnimationImage = (ImageView)  this.videoLayout.findViewById( R.id.image_when_no_animation);
            // The no-animation image is the first selected photo. A null or empty array is caught
            // and leaves it unset.
            noAnimationImage.setImageBitmap(PhotoSelectionActivity.selectedBitmaps[0]);
         } catch ( Exception e) {
            e.printStackTrace();
        }
        this.videoLayout.setOnClickListener( new EmptyClickListener( ) );
        this.videoRenderer =  new SlideshowRenderer( this.hostActivity, this.videoLayout, PhotoSelectionActivity.selectedBitmaps,  false);
        this.playbackController =  new WatermarkFlipper( this.contextActivity, this.videoLayout,  false);
        this.effectsPanel =  new MotionToggleView( this.rootView, this.photoCount, this.contextActivity);
        // Toggling motion replays the preview with effect type 536, which rereads the panel state.
        this.effectsPanel.onOffController.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                ActivityJalvoMex.this.effectsPanel.toggle();
                ActivityJalvoMex.this.playRestartAnimation( 536,  ActivityJalvoMex.this.selectedIndex);
            }
        } );
        Log.e("activityyy", "--speed--15.0");
        this.featurePanel =  new FeaturePanel( this.rootView, this.photoCount, this.contextActivity);
        // A change in the feature panel replays both the 321 and the 536 settings. Each call
        // restarts the renderer and plays the flash.
        this.featurePanel.listener =  new FeaturePanel.Listener() {
            public void onDataChange() {
                try {
                    ActivityJalvoMex.this.playRestartAnimation( 321,  ActivityJalvoMex.this.selectedIndex);
                    ActivityJalvoMex.this.playRestartAnimation( 536,  ActivityJalvoMex.this.selectedIndex);
                } catch ( Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.toastHelper =  new MotionNotifier( this.rootView);
        // featureStates, featureViews and featureAdapters are all sized by animationCount and
        // share the tab index.
        this.featureStates =  new EffectCatalog[  this.animationCount];

        this.featureViewsContainer = (ViewGroup)  findViewById( R.id.feature_views_container);
        this.featureViewsContainerHeight = (int) this.getResources().getDimension(R.dimen.feature_views_container_height);
        this.featureViews =  new View[  this.animationCount];
        this.featureRecyclerContainer = (ViewGroup)  findViewById( R.id.feature_recycler_views_container);
        this.featureAdapters =  new FeatureAdapter[  this.animationCount];
        // One catalog per tab. Feature values 7 and 6 reuse the motion panel and feature panel
        // views and get no adapter; every other value gets its own hidden RecyclerView and
        // FeatureAdapter.
        for (int i = 0; i <  this.animationCount; ++i) {
            this.featureStates[ i] =  new EffectCatalog( this.contextActivity,  ArrayUtils.values( 7)[ i]);
            int feature =  ArrayUtils.values( 7)[ i];
            if ( feature == 7) {
                this.featureViews[ i] =  this.effectsPanel.featureContainer;
                continue;
            }
            if ( feature == 6) {
                this.featureViews[ i] =  this.featurePanel.panelView;
                continue;
            }
            RecyclerView recyclerView =  new RecyclerView( this.contextActivity);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                     ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
            this.featureRecyclerContainer.addView( recyclerView);
            recyclerView.setVisibility( View.GONE);
            this.featureViews[ i] =  recyclerView;
            try {
                // If the adapter cannot be built, the exception is caught, and that tab keeps its
                // view but a null adapter.
                this.featureAdapters[ i] =  new FeatureAdapter( this.contextActivity,  recyclerView, feature,  this.featureStates[ i]);
                this.featureAdapters[ i].selectionListener =  this;
                recyclerView.setAdapter( this.featureAdapters[ i]);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged( recyclerView, newState);
                        // Dragging hides the popup; idle shows it again at the item's new position.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            ActivityJalvoMex.this.toggleReshufflePopup( false);
                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            ActivityJalvoMex.this.toggleReshufflePopup( true);
                        }
                    }
                } );
            } catch ( Exception e) {
                e.printStackTrace();
            }
        }
        this.pagerController =  new FeatureGallery( this.contextActivity, this.rootView,  this.featureStates, this.photoCount);
        try {
             this.pagerController.listener =  new FeatureGallery.FeatureListener() {
                @Override
                public void onFeatureChanged( int index) {
                    // Shows the chosen feature's list or panel; panel features have no adapter.
                    ActivityJalvoMex.this.selectedIndex =  index;
                    ActivityJalvoMex.this.selectedFeature =  ArrayUtils.values( 7)[ index];
                    ActivityJalvoMex.this.currentFeatureAdapter =  ActivityJalvoMex.this.featureAdapters[ index];
                    // Exactly one feature view is visible at a time.
                    for (int i = 0; i <  ActivityJalvoMex.this.featureViews.length; ++i) {
                        ActivityJalvoMex.this.featureViews[ i].setVisibility( i == index ? View.VISIBLE : View.GONE);
                    }
                    if (ActivityJalvoMex.this.currentFeatureAdapter != null) {
                        // Brings the default item on screen, since the popup can only be placed
                        // over a bound holder.
                        ActivityJalvoMex.this.currentFeatureAdapter.recyclerView.scrollToPosition( ActivityJalvoMex.this.currentFeatureAdapter.defaultItemPosition);
                    }
                    ActivityJalvoMex.this.toggleReshufflePopup( true);
                }
            };
         } catch ( Exception e) {
            e.printStackTrace();
        }
        // Posted rather than run now, so it runs after the current UI work, when the views have
        // sizes to read.
        this.rootView.post( new LayoutFitRunnable( this));
    }

    @Override
    public final void onPause() {
        // Stops the preview and the flip animation while the screen is hidden; onResume restarts
        // both only after start-up has finished.
        this.videoRenderer.stopAnimation();
        this.playbackController.cancelFlip();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The banner view is static and shared. It is detached from its previous parent first,
        // since a view can have only one parent.
        View adView =  AdCounter.bannerView;
        if (adView != null) {
            if (adView.getParent() != null) {
                ( (ViewGroup)  AdCounter.bannerView.getParent()).removeView( AdCounter.bannerView);
            }
            this.bannerContainer.addView(AdCounter.bannerView );
        } else {
             ViewGroup bannerContainer =  this.bannerContainer;
            AdCounter.bannerView = new AdView( getApplicationContext());
            AdCounter.bannerView.setAdUnitId( AdCounter.bannerAdId);
            bannerContainer.addView( AdCounter.bannerView);
            AdRequest adRequest = new AdRequest.Builder( ).build();
            // Adaptive banner width in dp is screen pixels over density, for example 1080 px /
            // 2.75 = 392 dp.
            AdSize adSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, (int)  ( AdCounter.screenWidthPx / AdCounter.screenDensity));

            AdCounter.bannerView.setAdSize( adSize);
            AdCounter.bannerView.loadAd( adRequest);
        }
        // Closes the wait dialog that both Done paths show before opening the save screen.
        this.loadingDialog.dismiss();
        boolean hasStoragePermission = android.os.Build.VERSION.SDK_INT >= 33 ? SplashActivity.hasPermissions( this, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO") : ContextCompat.checkSelfPermission( this,  "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission( this,  "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        // The media permissions (API 33+) or read and write storage are required. Without them the screen closes.
        if (!hasStoragePermission) {
            finish();
            // the framework requires super.onResume() even when finishing
            super.onResume();
            return;
        }
        // Playback resumes and touches are re-enabled only after FeatureStartRunnable has run, so
        // a resume during start-up doesn't play before every feature is applied.
        if (this.animationStarted) {
            this.videoRenderer.startPlayback();
            this.playbackController.animateFlip();
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        // Runs only when a store purchase was recorded after onCreate cleared the flag. The flag
        // is not cleared here, so the pass repeats on later resumes.
        if (this.prefs.getBoolean("purchase_from_store_occurred",  false)) {
            // unlock every item of the packs bought in the store
            for (int i = 0; i <  this.animationCount; ++i) {
                if ( this.featureStates[ i] != null) {
                     int feature =  ArrayUtils.values( 7)[ i];
                     int effectType =  EffectTypeMapper.toEffectType( feature);
                    // A pack counts as bought per effect type, through the "store_pack_purchased_"
                    // key with that type appended.
                    if (this.prefs.getBoolean("store_pack_purchased_" + effectType,  false)) {
                        for (int k = 0; k <  this.featureStates[ i].categories.size(); ++k) {
                            if ( this.featureStates[ i].categories.get( k) != null) {
                                for (int j = 0; j <  ((EffectGroup)  this.featureStates[ i].categories.get( k)).items.size(); ++j) {
                                    if ( ((EffectGroup)  this.featureStates[ i].categories.get( k)).items.get( j) != null) {
                                        ((EffectItem)  ((EffectGroup)  this.featureStates[ i].categories.get( k)).items.get( j)).locked =  false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every non-null adapter is refreshed so unlocked items redraw; tabs without an
            // adapter are skipped.
            for (int i = 0; i <  this.featureStates.length; ++i) {
                if ( this.featureAdapters[ i] != null) {
                    this.featureAdapters[ i].notifyDataSetChanged();
                }
            }
        }
        super.onResume();
    }

    /**
     * Cuts the song at songPath from startTimeMs to endTimeMs into temp.mp3 under the app's
     * external music directory, with a non-cancelable dialog shown meanwhile. It then makes that
     * file the music choice and replays the current feature.
     */
    public final class SongCutTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
             String currentDateTime =  DateFormat.format( "hh_mm_ss_dd_MM_yyyy",  new Date()).toString();
            // The path is fixed, so every cut targets the same file.
            outputAudioPath =  PathUtils.join(new ContextWrapper(ActivityJalvoMex.this).getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() , "/media/audio/music/temp.mp3").toString();
            ActivityJalvoMex.this.savingDialog =  new ProgressDialog( ActivityJalvoMex.this);
            ActivityJalvoMex.this.savingDialog.setTitle( "Please Wait");
            ActivityJalvoMex.this.savingDialog.setMessage( "Working on video");
            ActivityJalvoMex.this.savingDialog.setCancelable( false);
            ActivityJalvoMex.this.savingDialog.show();
        }

        @Override
        public final Void doInBackground( Void... voids) {
            MediaScannerConnection.scanFile( ActivityJalvoMex.this,new String[]{ActivityJalvoMex.outputAudioPath},new String[]{"audio/*"},null);

            long startMilliseconds =  Long.parseLong( ActivityJalvoMex.this.startTimeMs);
            long endMilliseconds =  Long.parseLong( ActivityJalvoMex.this.endTimeMs);
            ActivityJalvoMex.formatDuration(startMilliseconds);
            long totalDuration =  endMilliseconds - startMilliseconds;
            ActivityJalvoMex.formatDuration(totalDuration);
            AudioProgressListener progressListener = new AudioProgressListener( ActivityJalvoMex.this);


            // A null clip means the song could not be opened. Returning here makes onPostExecute
            // show the toast instead of using the file.
            ActivityJalvoMex.this.audioCutter = AudioClip.create( ActivityJalvoMex.this.songPath, progressListener);
            if (ActivityJalvoMex.this.audioCutter == null) {
                return null;
            }

            ActivityJalvoMex.outputAudioPath =  PathUtils.join(new ContextWrapper(ActivityJalvoMex.this).getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() , "/media/audio/music/temp.mp3").toString();
             // Integer division drops the milliseconds: "12500" becomes 12 s, so cuts start and
             // end on whole seconds.
             int cutStartSeconds =  Integer.parseInt( ActivityJalvoMex.this.startTimeMs) / 1000;
             int cutEndSeconds =  Integer.parseInt( ActivityJalvoMex.this.endTimeMs) / 1000;
            Log.e( "saveRingtone: ",  "sssss  " + cutStartSeconds);
            Log.e( "saveRingtone: ",  "eeeee  " + cutEndSeconds);
            // audioDuration is reused to hold getSampleRate(), and fullDuration holds
            // getSamplesPerFrame().
            ActivityJalvoMex.this.audioDuration = ActivityJalvoMex.this.audioCutter.getSampleRate();
            double fullDuration =  ActivityJalvoMex.this.audioCutter.getSamplesPerFrame();
            // seconds converted to frame positions
            int ratioStart =  (int)  ( ((double)  cutStartSeconds * 1.0 * ActivityJalvoMex.this.audioDuration / fullDuration) + 0.5);
            // Each position is seconds × audioDuration / fullDuration, rounded half up. For
            // example, 30 s with 44100 and 1152 gives 1148.44 + 0.5, truncated to 1148.
            int ratioEnd =  (int)  ( ((double)  cutEndSeconds * 1.0 * ActivityJalvoMex.this.audioDuration / fullDuration) + 0.5);

            // run() is called directly, so the cut executes on this background thread and finishes
            // before onPostExecute.
            new AudioCutTask(ActivityJalvoMex.this,ratioStart,ratioEnd).run();
            return null;
        }

        @Override
        public final void onPostExecute( Void result) {
            // The dialog is dismissed on both outcomes.
            if ( ActivityJalvoMex.this.savingDialog != null) {
                ActivityJalvoMex.this.savingDialog.dismiss();
            }
            if ( ActivityJalvoMex.this.audioCutter == null) {
                android.widget.Toast.makeText( ActivityJalvoMex.this, "This song cannot be used", android.widget.Toast.LENGTH_LONG).show();
                return;
            }
            // Scans the new file so the media store sees it, then stores its file Uri as the
            // selected music.
            MediaScannerConnection.scanFile(ActivityJalvoMex.this, new String[]{outputAudioPath}, null, null);

            MusicTrack.selectedUri = Uri.fromFile(new File(outputAudioPath));
            Log.e("uriiiii","----"+MusicTrack.selectedUri);
            // Selects item (1, 0) in the current list and replays only that feature.
            // currentFeatureAdapter must be non-null here, so a list tab must be showing.
            ActivityJalvoMex.this.currentFeatureAdapter.selectItem(1,0);
            ActivityJalvoMex.this.handleReshuffle( ActivityJalvoMex.this.currentFeatureAdapter.selectionPending,  false);
            // Closes the song list and restores Done, as Back does.
            ActivityJalvoMex.this.songRecycler.setVisibility(View.GONE);
            ActivityJalvoMex.this.doneButton.setVisibility(View.VISIBLE);
            ActivityJalvoMex.this.videoRenderer.startPlayback();
        }
    }

}
