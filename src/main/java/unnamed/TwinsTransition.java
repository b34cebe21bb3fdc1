/*
 * Draws one frame of a split transition from the inherited eased value e, going from 0 to 1. The
 * next bitmap is drawn first, zoomed in. The current bitmap is then drawn twice, each copy clipped
 * to one half and shifted outwards, so the halves part to uncover it. Each layer sits in its own
 * save/restore, so transforms don't carry over to the next layer.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Twins: the current image splits into a left and a right half that slide apart; the next image
 * settles behind them.
 */
public final class TwinsTransition extends CanvasTransition {

    public TwinsTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float scale = 1.2f - 0.2f * e;
        canvas.save();
        canvas.scale(scale, scale, w / 2.0f, h / 2.0f);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        // The translate comes before the clip, so the clip moves with its half. At e = 1 the left
        // half has moved w/2 and is fully off screen.
        canvas.translate(-e * w / 2.0f, 0.0f);
        canvas.clipRect(0.0f, 0.0f, w / 2.0f, h);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        canvas.translate(e * w / 2.0f, 0.0f);
        canvas.clipRect(w / 2.0f, 0.0f, w, h);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
    }
}
