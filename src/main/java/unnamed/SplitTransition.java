/*
 * Draws three layers per frame: the next bitmap scaled about the centre, then the top and bottom
 * halves of the current bitmap, each clipped to its half and moved outward by e times half the
 * height.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Split: the current image splits into a top and a bottom half that move apart; the next image
 * settles behind them.
 */
public final class SplitTransition extends CanvasTransition {

    public SplitTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        // Scale falls from 1.2 at e = 0 to 1.0 at e = 1, so the next image settles to its natural
        // size.
        float scale = 1.2f - 0.2f * e;
        canvas.save();
        canvas.scale(scale, scale, w / 2.0f, h / 2.0f);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        // Translate comes before clipRect, so the clip moves with the half; at e = 1 the top half
        // lies wholly above the frame and the bottom one wholly below.
        canvas.translate(0.0f, -e * h / 2.0f);
        canvas.clipRect(0.0f, 0.0f, w, h / 2.0f);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        canvas.translate(0.0f, e * h / 2.0f);
        canvas.clipRect(0.0f, h / 2.0f, w, h);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
    }
}
