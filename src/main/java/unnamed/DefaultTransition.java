package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/** Fade (type 0 and unknown types): the next image fades in over the current one. */
public final class DefaultTransition extends CanvasTransition {

    public DefaultTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        drawImage(canvas, nextBitmap, interpolated);
    }
}
