package unnamed;

import android.view.View;
import android.view.ViewGroup;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * Pan/zoom state of the slide container (only the photos move, not the particles, frame or
 * watermark above them).
 */
public final class ViewState {
    public final View view;
    public int width, height;
    public float startScaleX, startScaleY, startX, startY, progress, elapsed;
    public ScaleTransform transform;

    public ViewState(ViewGroup base) {
        view = base.findViewById(R.id.slide_container);
        width = base.getLayoutParams().width;
        height = base.getLayoutParams().height;
    }
}
