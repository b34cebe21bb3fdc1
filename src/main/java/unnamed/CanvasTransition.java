/*
 * Base for slideshow transitions that paint both bitmaps on a canvas themselves. prepare hands the
 * frames and timings to the base class first, then adds the canvas and refreshes it; applyProgress
 * stores the eased value in interpolated before the base class handles the raw progress, so
 * subclasses' drawFrame can read both.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

/** A transition that paints both images itself (drawFrame), eased over its progress. */
public abstract class CanvasTransition extends BaseAnimatedView {

    public CanvasTransition(Activity host, ViewGroup container, int variant) {
        super(host, container, variant);
    }

    @Override
    public void prepare(Bitmap current, Bitmap next, int index, int count, float stillSeconds, float transitionSeconds) {
        super.prepare(current, next, index, count, stillSeconds, transitionSeconds);
        addCanvas();
        refresh();
    }

    @Override
    public void applyProgress(float p) {
        interpolated = Easing.apply(p);
        super.applyProgress(p);
    }
}
