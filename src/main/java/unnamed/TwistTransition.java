/*
 * Draws one frame of a twist transition from the inherited eased value e. The next bitmap is drawn
 * rotated and enlarged about the centre, then the current bitmap on top, spinning and shrinking
 * about the same centre.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Twist: the current image spins and shrinks into the centre while the next one turns into place.
 */
public final class TwistTransition extends CanvasTransition {

    public TwistTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float cx = w / 2.0f, cy = h / 2.0f;
        float scale = 1.3f - 0.3f * e;
        canvas.save();
        // The next image starts turned back 20 degrees at 1.3 times its size, and ends at no turn
        // and scale 1 when e = 1.
        canvas.rotate(-20.0f * (1.0f - e), cx, cy);
        canvas.scale(scale, scale, cx, cy);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
        // At e = 1 the current image has zero scale, so it is not drawn.
        if (e < 1.0f) {
            canvas.save();
            canvas.rotate(180.0f * e, cx, cy);
            canvas.scale(1.0f - e, 1.0f - e, cx, cy);
            drawImage(canvas, currentBitmap, 1.0f);
            canvas.restore();
        }
    }
}
