/*
 * Draws a curtain transition: the current image fills the frame, then the two halves of the next
 * image slide in from the sides and meet in the middle as the eased value rises; each half sits
 * inside save and restore so its translate and clip stay apart.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/** Curtain: the next image closes over the current one as two curtains drawn in from the sides. */
public final class CurtainTransition extends CanvasTransition {

    public CurtainTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.save();
        // The clip is set after translating, so it moves with the image: at e = 0.5 the left half
        // is shifted by w/4 and only its inner quarter shows on screen.
        canvas.translate(-(1.0f - e) * w / 2.0f, 0.0f);
        canvas.clipRect(0.0f, 0.0f, w / 2.0f, h);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        canvas.translate((1.0f - e) * w / 2.0f, 0.0f);
        canvas.clipRect(w / 2.0f, 0.0f, w, h);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
