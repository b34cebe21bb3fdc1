/*
 * Draws one devour frame. The current image shrinks towards the left-edge midpoint by up to 20% as
 * the interpolated progress rises. The next image shows through a circle centred on that point. At
 * full progress the next image is drawn whole.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.ViewGroup;

/**
 * Devour: a circle of the next image grows from the left edge and swallows the current image,
 * which is drawn towards it.
 */
public final class DevourTransition extends CanvasTransition {

    public DevourTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float scale = 1.0f - 0.2f * e;
        canvas.save();
        canvas.scale(scale, scale, 0.0f, h / 2.0f);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        if (p >= 1.0f) {
            drawImage(canvas, nextBitmap, 1.0f);
            return;
        }
        Path circle = new Path();
        // The radius is based on the distance from (0, h/2) to the far corners, plus 2%, so the
        // circle covers the screen at e = 1. For example, w = 1080 and h = 1920 give about 1445 ×
        // 1.02 ≈ 1474 px.
        circle.addCircle(0.0f, h / 2.0f, e * 1.02f * (float) Math.hypot(w, h / 2.0f), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
