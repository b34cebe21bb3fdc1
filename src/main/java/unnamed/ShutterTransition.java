/*
 * Draws one shutter frame: the current bitmap fills the canvas, then each of ten equal horizontal
 * bands shows the next bitmap from its top edge down to band height times the interpolated
 * progress.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/** Shutter: ten blinds open downwards and show the next image. */
public final class ShutterTransition extends CanvasTransition {

    public ShutterTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        int n = 10;
        float band = h / n;
        for (int i = 0; i < n; i++) {
            canvas.save();
            // With h = 1000 and e = 0.3, band i covers y from 100i to 100i + 30; at e = 1 the ten
            // bands tile the whole height.
            canvas.clipRect(0.0f, i * band, w, i * band + band * e);
            drawImage(canvas, nextBitmap, 1.0f);
            canvas.restore();
        }
    }
}
