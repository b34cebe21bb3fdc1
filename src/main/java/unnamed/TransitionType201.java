/*
 * Draws in this order on a black canvas: the current bitmap scaled about the centre, a translucent
 * black wash, then the next bitmap shifted down. Painting the wash before the next image darkens
 * only the outgoing one.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Cover: the next image rises from the bottom over the current one, which sinks back and darkens.
 */
public final class TransitionType201 extends CanvasTransition {

    public TransitionType201(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float scale = 1.0f - 0.2f * e;
        canvas.save();
        canvas.scale(scale, scale, w / 2.0f, h / 2.0f);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        // Alpha rises from 0 at e = 0 to 160 of 255 at e = 1; at e = 0.5 it is 80.
        canvas.drawColor(Color.argb(Math.round(e * 160), 0, 0, 0));
        canvas.save();
        // The offset is h at e = 0, fully below the view, and 0 at e = 1.
        canvas.translate(0.0f, (1.0f - e) * h);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
