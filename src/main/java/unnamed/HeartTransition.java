/*
 * Draws each frame by painting the current image and then the next image clipped to a heart path
 * centred on the view. The heart's size scales with the eased progress; at full progress no path
 * is built and the next image is drawn whole.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.ViewGroup;

/** Heart: the next image shows through a heart that grows from the centre. */
public final class HeartTransition extends CanvasTransition {

    public HeartTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        if (p >= 1.0f) {
            drawImage(canvas, nextBitmap, 1.0f);
            return;
        }
        // The heart spans about s across and 0.95 s tall, and s reaches 3.2 times the larger side
        // at e = 1. At e = 0.5 the heart is already 1.6 times the larger side wide.
        float s = e * 3.2f * Math.max(w, h), cx = w / 2.0f, cy = h / 2.0f;
        Path heart = new Path();
        // The path starts and ends at the top notch, 0.2 s above the centre, and the four curves
        // mirror each other across the vertical axis.
        heart.moveTo(cx, cy - 0.2f * s);
        heart.cubicTo(cx + 0.1f * s, cy - 0.45f * s, cx + 0.5f * s, cy - 0.4f * s, cx + 0.5f * s, cy - 0.1f * s);
        heart.cubicTo(cx + 0.5f * s, cy + 0.15f * s, cx + 0.2f * s, cy + 0.3f * s, cx, cy + 0.5f * s);
        heart.cubicTo(cx - 0.2f * s, cy + 0.3f * s, cx - 0.5f * s, cy + 0.15f * s, cx - 0.5f * s, cy - 0.1f * s);
        heart.cubicTo(cx - 0.5f * s, cy - 0.4f * s, cx - 0.1f * s, cy - 0.45f * s, cx, cy - 0.2f * s);
        heart.close();
        canvas.save();
        canvas.clipPath(heart);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
