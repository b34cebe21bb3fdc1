package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Wink: the current image closes like an eye to a line across the middle, and the next image opens
 * from it.
 */
public final class WinkTransition extends CanvasTransition {

    public WinkTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float half;
        Bitmap shown;
        if (p < 0.5f) {
            half = (1.0f - easedProgress(0.0f, 0.5f, p, "accdec")) * h / 2.0f;
            shown = currentBitmap;
        } else {
            half = easedProgress(0.5f, 1.0f, p, "accdec") * h / 2.0f;
            shown = nextBitmap;
        }
        canvas.save();
        canvas.clipRect(0.0f, h / 2.0f - half, w, h / 2.0f + half);
        drawImage(canvas, shown, 1.0f);
        canvas.restore();
    }
}
