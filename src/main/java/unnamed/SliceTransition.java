/*
 * Draws the current bitmap, then eight horizontal strips of the next bitmap, each clipped to its
 * eighth of the height and slid sideways by its own local progress.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Slice: the next image slides in as eight horizontal slices from alternating sides, one after
 * another.
 */
public final class SliceTransition extends CanvasTransition {

    public SliceTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        int n = 8;
        for (int i = 0; i < n; i++) {
            // Strip i gets the window from 0.05i to 0.65 + 0.05i, so strip 0 uses 0 to 0.65 and
            // strip 7 uses 0.35 to 1.0.
            float local = easedProgress(i * 0.05f, 0.65f + i * 0.05f, p, "dec");
            // A strip with no progress yet is skipped, leaving the current image visible there.
            if (local <= 0.0f) continue;
            canvas.save();
            canvas.clipRect(0.0f, h * i / n, w, h * (i + 1) / n);
            // Even strips enter from the left, odd ones from the right; at local 0.5 with w = 800,
            // strip 1 is offset 400 px right.
            canvas.translate((1.0f - local) * w * (i % 2 == 0 ? -1.0f : 1.0f), 0.0f);
            drawImage(canvas, nextBitmap, 1.0f);
            canvas.restore();
        }
    }
}
