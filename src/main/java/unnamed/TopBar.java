/*
 * Looks up the three bar views once by id under the given bar view and holds them as final fields
 * for callers to wire.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/**
 * The photo picker's top bar: back, the "Add Photos" title and Next.
 */
public final class TopBar {

    public final TextView nextButton;
    public final View backButton;
    public final TextView addPhotoText;

    /**
     * findViewById returns null for an id missing from this bar, and the matching field then stays
     * null.
     */
    public TopBar(ViewGroup topBarView) {
        this.nextButton = topBarView.findViewById(R.id.top_bar_next);
        this.backButton = topBarView.findViewById(R.id.top_bar_back);
        this.addPhotoText = topBarView.findViewById(R.id.top_bar_add_photos);
    }
}
