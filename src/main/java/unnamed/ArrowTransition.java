/*
 * Paints the current image full-size, then clips to a right-pointing arrow whose tip moves with
 * the eased progress and draws the next image inside it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.ViewGroup;

/** Arrow: an arrow head pointing right sweeps across and uncovers the next image. */
public final class ArrowTransition extends CanvasTransition {

    public ArrowTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        // tip runs from 0 to w + h/2, so the shoulders at tip - h/2 reach x = w at the end. For
        // example, w=1000, h=600 and e=1 give tip 1300 and shoulders at 1000.
        float tip = e * (w + h / 2.0f);
        Path arrow = new Path();
        arrow.moveTo(0.0f, 0.0f);
        arrow.lineTo(tip - h / 2.0f, 0.0f);
        arrow.lineTo(tip, h / 2.0f);
        arrow.lineTo(tip - h / 2.0f, h);
        arrow.lineTo(0.0f, h);
        arrow.close();
        canvas.save();
        canvas.clipPath(arrow);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
