/*
 * Draws one frame of a window transition from the inherited eased value e. The next bitmap is
 * drawn first, zoomed in. Over it, the two halves of the current bitmap are squeezed horizontally
 * towards the left and right edges, each clipped to its own half.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Window: the current image opens like two window panes, each folding towards its side, onto the
 * next image.
 */
public final class WindowTransition extends CanvasTransition {

    public WindowTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float scale = 1.2f - 0.2f * e;
        canvas.save();
        canvas.scale(scale, scale, w / 2.0f, h / 2.0f);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
        // At e = 1 both panes have zero width, so only the next image is drawn.
        if (e >= 1.0f) return;
        canvas.save();
        // The scale about x = 0 comes before the clip, so both the image and its clip shrink
        // towards the left edge. At e = 0.25 the pane spans from 0 to 0.375·w.
        canvas.scale(1.0f - e, 1.0f, 0.0f, 0.0f);
        canvas.clipRect(0.0f, 0.0f, w / 2.0f, h);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        // The mirror of the left pane: it pivots at x = w, so the right half shrinks towards the
        // right edge.
        canvas.scale(1.0f - e, 1.0f, w, 0.0f);
        canvas.clipRect(w / 2.0f, 0.0f, w, h);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
    }
}
