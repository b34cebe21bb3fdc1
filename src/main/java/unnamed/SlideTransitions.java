package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

/** The transitions of the slideshow, one per slide in turn, drawn into the slide container. */
public final class SlideTransitions {
    public final Activity activity;
    public final ViewGroup container;
    public final ArrayList effects = new ArrayList();
    public TransitionEffect current;
    public int nextIndex;
    public int currentType;

    public SlideTransitions(Activity activity, ViewGroup base) {
        this.activity = activity;
        this.container = base.findViewById(R.id.slide_container);
    }
}
