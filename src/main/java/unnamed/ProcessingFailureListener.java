package unnamed;

import android.content.DialogInterface;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.VideoSaveActivity;

/** OK on the "Processing failed" dialog: closes the save screen, back to the editor. */
public final class ProcessingFailureListener implements DialogInterface.OnClickListener {
    public final VideoSaveActivity activity;

    public ProcessingFailureListener(VideoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
