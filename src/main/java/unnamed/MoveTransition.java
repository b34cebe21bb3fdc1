package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Move: the next image pushes the current one out; variant 1 from the right, 2 from the left, 3
 * from below, 4 from above.
 */
public final class MoveTransition extends CanvasTransition {

    public MoveTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float dx = 0.0f, dy = 0.0f;
        if (anchor == 2) dx = -w;
        else if (anchor == 3) dy = h;
        else if (anchor == 4) dy = -h;
        else dx = w;
        canvas.save();
        canvas.translate(-dx * e, -dy * e);
        drawImage(canvas, currentBitmap, 1.0f);
        canvas.restore();
        canvas.save();
        canvas.translate(dx * (1.0f - e), dy * (1.0f - e));
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
