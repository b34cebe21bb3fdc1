package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/** Fade (type 0 and unknown types): the next image fades in over the current one. */
public final class DefaultTransition extends BaseAnimatedView {

    public DefaultTransition(Activity host, ViewGroup container, int type, int variant) {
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

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        drawImage(canvas, nextBitmap, e);
    }
}
