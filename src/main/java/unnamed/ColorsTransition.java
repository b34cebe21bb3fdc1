/*
 * Draws a colour-wash transition: the current image is tinted toward one of four fixed colours
 * during the first half of progress, then the next image, drawn on top at the eased value, loses
 * that tint during the second half.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.ViewGroup;

/**
 * Colors: the current image washes into a colour (red, green, blue or pink by variant), out of
 * which the next image appears.
 */
public final class ColorsTransition extends CanvasTransition {
    public static final int[] COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5, 0xFFD81B60};

    public ColorsTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        // floorMod keeps the index within 0 to 3 even for anchor 0 or below; anchor 1 picks index
        // 0, and anchor 0 wraps to index 3.
        int color = COLORS[Math.floorMod(anchor - 1, COLORS.length)];
        paint.setColorFilter(tint(color, Math.min(1.0f, 2.0f * p)));
        drawImage(canvas, currentBitmap, 1.0f);
        paint.setColorFilter(tint(color, Math.min(1.0f, 2.0f * (1.0f - p))));
        drawImage(canvas, nextBitmap, e);
        paint.setColorFilter(null);
    }

    public static PorterDuffColorFilter tint(int color, float strength) {
        // Alpha peaks at 200 of 255, so at full strength some image still shows; strength 0.5
        // gives alpha 100.
        return new PorterDuffColorFilter(Color.argb(Math.round(strength * 200), Color.red(color), Color.green(color), Color.blue(color)), PorterDuff.Mode.SRC_ATOP);
    }
}
