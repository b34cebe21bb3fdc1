package unnamed;

import android.graphics.Bitmap;

/**
 * One slide transition. prepare puts the current and next image into the slide container;
 * applyProgress(0) shows only the current image, applyProgress(1) only the next one.
 */
public interface TransitionEffect {

    void prepare(Bitmap current, Bitmap next, int index, int count, float stillSeconds, float transitionSeconds);

    void applyProgress(float p);
}
