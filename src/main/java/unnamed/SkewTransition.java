/*
 * Draws each frame in two passes on a black canvas: the current bitmap is moved off by the full
 * width or height times the progress while sheared, and the next bitmap enters from the opposite
 * side with the remaining share of both. Each pass is wrapped in save and restore so its translate
 * and skew do not leak into the other.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/** Skew: both images slide while sheared; variants 1/2 run right/left, 3/4 down/up. */
public final class SkewTransition extends CanvasTransition {

    public SkewTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        boolean horizontal = anchor != 3 && anchor != 4;
        // Any anchor other than 3 or 4 takes the horizontal path, and s is -1 only for anchors 2
        // and 4, +1 otherwise.
        float s = (anchor == 2 || anchor == 4) ? -1.0f : 1.0f;
        canvas.save();
        if (horizontal) {
            canvas.translate(-s * w * e, 0.0f);
            canvas.skew(-s * 0.5f * e, 0.0f);
        } else {
            canvas.translate(0.0f, -s * h * e);
            canvas.skew(0.0f, -s * 0.5f * e);
        }
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        if (horizontal) {
            // At e = 0.25, w = 800 and s = 1, the next image sits 600 px right with skew 0.375
            // while the current one is 200 px left with skew -0.125.
            canvas.translate(s * w * (1.0f - e), 0.0f);
            canvas.skew(s * 0.5f * (1.0f - e), 0.0f);
        } else {
            canvas.translate(0.0f, s * h * (1.0f - e));
            canvas.skew(0.0f, s * 0.5f * (1.0f - e));
        }
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
