package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/** Flash: the current image burns out to white and the next image comes out of the white. */
public final class FlashTransition extends CanvasTransition {

    public FlashTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float white;
        if (p < 0.5f) {
            drawImage(canvas, currentBitmap, 1.0f);
            white = p * 2.0f;
        } else {
            drawImage(canvas, nextBitmap, 1.0f);
            white = (1.0f - p) * 2.0f;
        }
        canvas.drawColor(Color.argb(Math.round(white * 255), 255, 255, 255));
    }
}
