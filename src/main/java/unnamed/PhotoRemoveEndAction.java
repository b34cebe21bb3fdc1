package unnamed;

import android.widget.ImageView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.SelectedPhotosStrip;

/**
 * Removes the shrunk copy of a removed strip item once its animation ends.
 */
public final class PhotoRemoveEndAction implements Runnable {

    public final SelectedPhotosStrip strip;
    public final ImageView overlay;

    public PhotoRemoveEndAction(SelectedPhotosStrip strip, ImageView overlay) {
        this.strip = strip;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        strip.container.removeView(overlay);
    }
}
