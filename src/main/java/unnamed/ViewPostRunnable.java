package unnamed;

import android.view.View;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.SelectedPhotosStrip;

/**
 * Runs after a new item is laid out in the selected strip: scrolls the strip to its end and grows
 * the new item from zero scale.
 */
public final class ViewPostRunnable implements Runnable {

    public final SelectedPhotosStrip strip;
    public final View itemView;

    public ViewPostRunnable(SelectedPhotosStrip strip, View itemView) {
        this.strip = strip;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        strip.scrollView.smoothScrollTo(strip.itemLayout.getWidth(), 0);
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
    }
}
