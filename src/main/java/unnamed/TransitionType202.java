package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Squeeze: the current image is squeezed towards the left edge while the next one unfolds from the
 * right edge.
 */
public final class TransitionType202 extends CanvasTransition {

    public TransitionType202(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        canvas.save();
        canvas.scale(1.0f - e, 1.0f, 0.0f, 0.0f);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        canvas.scale(e, 1.0f, w, 0.0f);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
