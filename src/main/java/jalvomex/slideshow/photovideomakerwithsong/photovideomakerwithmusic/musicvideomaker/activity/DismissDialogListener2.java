package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.view.View;

/**
 * Closes the watermark dialog without starting the save.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final DoneClickListener doneListener;

    public DismissDialogListener2( DoneClickListener doneClickListener) {
        this.doneListener = doneClickListener;
    }

    @Override
    public final void onClick( View v) {
        this.doneListener.activity.watermarkDialog.dismiss();
    }
}
