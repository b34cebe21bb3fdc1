/*
 * Draws one frame of the transition. The current image fills the frame, then the next image is
 * drawn rotated about the anchor corner. The rotation shrinks to zero as interpolated reaches 1.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Rotate: the next image swings in about a corner; variant 1 top-left, 2 top-right,
 * 3 bottom-right, 4 bottom-left.
 */
public final class RotateTransition extends CanvasTransition {

    public RotateTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        float px = (anchor == 2 || anchor == 3) ? w : 0.0f;
        float py = (anchor == 3 || anchor == 4) ? h : 0.0f;
        // Anchors 2 and 4 swing the opposite way. For example, anchor 1 with e = 0.25 draws the
        // next image at 90 * 0.75 = 67.5 degrees about (0, 0).
        float angle = (anchor == 2 || anchor == 4) ? -90.0f : 90.0f;
        drawImage(canvas, currentBitmap, 1.0f);
        // save and restore keep the rotation from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.rotate(angle * (1.0f - e), px, py);
        drawImage(canvas, nextBitmap, 1.0f);
        canvas.restore();
    }
}
