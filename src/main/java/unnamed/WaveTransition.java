/*
 * Draws the current bitmap, then the next bitmap clipped to a path from the left edge. The path's
 * right side is a sine wave sampled at 41 points down the height, and it moves right as e grows.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.ViewGroup;

/** Wave: a wavy edge sweeps from left to right and uncovers the next image. */
public final class WaveTransition extends CanvasTransition {

    public WaveTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        // amp is 6% of the width. edge runs from -amp at e = 0 to w + amp at e = 1, so the wave is
        // fully hidden at the start and fully across at the end. For w = 1000, edge goes from -60
        // to 1060.
        float amp = w * 0.06f, edge = e * (w + 2.0f * amp) - amp;
        Path wave = new Path();
        wave.moveTo(0.0f, 0.0f);
        for (int i = 0; i <= 40; i++) {
            float y = h * i / 40.0f;
            // There are two sine periods over the height, and the phase moves by 6 radians across
            // the transition, so the edge ripples as it travels.
            wave.lineTo(edge + amp * (float) Math.sin(y / h * 4.0f * Math.PI + e * 6.0f), y);
        }
        wave.lineTo(0.0f, h);
        wave.close();
        canvas.save();
        canvas.clipPath(wave);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
