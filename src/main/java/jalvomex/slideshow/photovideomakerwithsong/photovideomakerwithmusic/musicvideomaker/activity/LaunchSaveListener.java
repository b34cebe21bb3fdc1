/*
 * Cancel control of the watermark dialog. It opens VideoSaveActivity with the same folder and
 * settings extras as the direct path in DoneClickListener, shows the wait dialog and closes the
 * watermark dialog. A change to the extras in one of the two classes has to be repeated in the
 * other, or the two routes send the save screen different data.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import java.io.File;

import unnamed.FileUtils;

public final class LaunchSaveListener implements View.OnClickListener {
    public final DoneClickListener doneListener;

    public LaunchSaveListener( DoneClickListener doneClickListener) {
        this.doneListener = doneClickListener;
    }

    @Override
    public final void onClick( View v) {
        // Touches are blocked before leaving. onResume lifts the block when the user comes back,
        // provided start-up has finished.
        this.doneListener.activity.getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
         File videoDirectory =  FileUtils.getChildDirectory( FileUtils.getAppDirectory( this.doneListener.activity.hostActivity), this.doneListener.activity.getIntent().getStringExtra( "video_creation_folder_name"));
         Intent saveIntent =  new Intent( this.doneListener.activity, VideoSaveActivity.class);
        saveIntent.putExtra( "file_dir", videoDirectory.getAbsolutePath());
        saveIntent.putExtra( "animations_list", this.doneListener.activity.animationList);
        saveIntent.putExtra( "particle_type", this.doneListener.activity.particleType);
        saveIntent.putExtra( "particle_sub_type", this.doneListener.activity.particleSubType);
        saveIntent.putExtra( "frame_type", this.doneListener.activity.frameType);
        saveIntent.putExtra( "frame_sub_type", this.doneListener.activity.frameSubType);
        saveIntent.putExtra( "music_type", this.doneListener.activity.musicType);
        saveIntent.putExtra( "music_sub_type", this.doneListener.activity.musicSubType);
        saveIntent.putExtra( "motion",  this.doneListener.activity.motionEnabled);
        saveIntent.putExtra( "speed",  this.doneListener.activity.speed);
        this.doneListener.activity.startActivity( saveIntent);
        this.doneListener.activity.loadingDialog.show();
        // The dialog is closed only after the save screen has been started and the wait dialog
        // shown.
        this.doneListener.activity.watermarkDialog.dismiss();
    }
}
