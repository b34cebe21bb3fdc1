/*
 * Handles Done on the editing screen. When WatermarkFlipper.initialized is true, it blocks
 * touches, resolves the output folder from the "video_creation_folder_name" extra, and opens
 * VideoSaveActivity with the current slide list, effect types, motion flag and speed. Otherwise it
 * builds the watermark dialog, whose three controls route to LaunchSaveListener,
 * RewardAdClickListener and DismissDialogListener. Those listeners reach the screen through this
 * object's activity field and find the dialog in activity.watermarkDialog, so it is stored there
 * before show().
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.io.File;

import unnamed.FileUtils;
import unnamed.WatermarkFlipper;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class DoneClickListener implements View.OnClickListener {

    public DoneClickListener( ActivityJalvoMex activityJalvoMex) {
        this.activity =  activityJalvoMex;
    }

    @Override
    public final void onClick( View v) {
        // The flag is static on WatermarkFlipper, so its value at the moment of the click decides
        // the path.
        if (WatermarkFlipper.initialized) {
            // Touches stay blocked until onResume clears them on return, and onResume also
            // dismisses the wait dialog shown below.
            this.activity.getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,  WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
             File videoDirectory =  FileUtils.getChildDirectory( FileUtils.getAppDirectory( this.activity.hostActivity), this.activity.getIntent().getStringExtra( "video_creation_folder_name"));
             Intent saveIntent =  new Intent( this.activity, VideoSaveActivity.class);
            saveIntent.putExtra( "file_dir", videoDirectory.getAbsolutePath());
            // The list goes through the Serializable overload of putExtra, so Slide must be
            // serializable for the intent to be delivered.
            saveIntent.putExtra( "animations_list", this.activity.animationList);
            saveIntent.putExtra( "particle_type", this.activity.particleType);
            saveIntent.putExtra( "particle_sub_type", this.activity.particleSubType);
            saveIntent.putExtra( "frame_type", this.activity.frameType);
            saveIntent.putExtra( "frame_sub_type", this.activity.frameSubType);
            saveIntent.putExtra( "music_type", this.activity.musicType);
            saveIntent.putExtra( "music_sub_type", this.activity.musicSubType);
            saveIntent.putExtra( "motion",  this.activity.motionEnabled);
            saveIntent.putExtra( "speed",  this.activity.speed);
            this.activity.startActivity( saveIntent);
            this.activity.loadingDialog.show();
        } else {
            // Built fresh on each click and stored on the activity, replacing any earlier dialog
            // reference.
            this.activity.watermarkDialog =  new Dialog( this.activity, R.style.UserDialog);
            // No title; the dialog ignores outside touches and fills the screen.
            this.activity.watermarkDialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
            this.activity.watermarkDialog.setCanceledOnTouchOutside( false);
            this.activity.watermarkDialog.getWindow().setBackgroundDrawableResource( android.R.color.transparent);
            this.activity.watermarkDialog.setContentView( R.layout.dialog_remove_watermark);
            this.activity.watermarkDialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
             LinearLayout rewardLayout =  (LinearLayout)  this.activity.watermarkDialog.findViewById( R.id.lin_unloack);
             LinearLayout closeLayout =  (LinearLayout)  this.activity.watermarkDialog.findViewById( R.id.lin_Cancel);
             ImageView closeButton =  (ImageView)  this.activity.watermarkDialog.findViewById( R.id.img_view_cancel);
             ProgressBar loadingProgress =  (ProgressBar)  this.activity.watermarkDialog.findViewById( R.id.progress_loading);
            // lin_Cancel goes straight to the save screen through LaunchSaveListener. lin_unloack
            // loads a rewarded ad with the progress bar as its spinner. The close icon only
            // dismisses.
            closeLayout.setOnClickListener( new LaunchSaveListener( this) );
            rewardLayout.setOnClickListener( new RewardAdClickListener( this,  loadingProgress) );
            closeButton.setOnClickListener( new DismissDialogListener( this) );
            this.activity.watermarkDialog.show();
        }
    }

    /**
     * Screen these listeners act on; the dialog's listeners reach the activity and its dialog
     * through this field.
     */
    public final ActivityJalvoMex activity;
}
