/*
 * Draws one cross-fade frame. The current image turns up to 8 degrees and grows to 1.3x. The next
 * image turns back from -8 degrees and shrinks from 1.3x to 1x, fading in with the eased progress.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Harmony: the two images blend while the current one drifts forward and the next one turns gently
 * into place.
 */
public final class HarmonyTransition extends CanvasTransition {

    public HarmonyTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        // At e = 0.5 both out and in are 1.15, so the two images are the same size halfway
        // through.
        float cx = w / 2.0f, cy = h / 2.0f, out = 1.0f + 0.3f * e, in = 1.3f - 0.3f * e;
        canvas.save();
        canvas.rotate(8.0f * e, cx, cy);
        canvas.scale(out, out, cx, cy);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        canvas.rotate(-8.0f * (1.0f - e), cx, cy);
        canvas.scale(in, in, cx, cy);
        // The next image's alpha follows e, so at e = 0 only the current image shows.
        drawImage(canvas, nextBitmap, e);
        canvas.restore();
    }
}
