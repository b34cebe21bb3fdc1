/*
 * Reveals the next image in 80 horizontal strips, each appearing once the eased progress reaches
 * its random threshold. Visible strips are shifted sideways by a random amount that shrinks to
 * zero, and a cyan tint fades out. prepare rerolls thresholds and shifts for each transition
 * before adding the canvas. applyProgress stores the eased value that drawFrame reads.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.ViewGroup;

/**
 * Holography: the next image builds up line by line in random order, its lines shifted and tinted
 * cyan until they settle.
 */
public final class HolographyTransition extends BaseAnimatedView {
    /**
     * Reveal points per strip, in [0, 1); a strip is drawn once e is at least its value.
     */
    public final float[] thresholds = new float[80];
    /**
     * Sideways offset per strip, in [-0.5, 0.5); drawFrame scales it by (1 - e) and by 0.2 of the
     * width.
     */
    public final float[] shifts = new float[80];

    public HolographyTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void prepare(Bitmap current, Bitmap next, int index, int count, float stillSeconds, float transitionSeconds) {
        super.prepare(current, next, index, count, stillSeconds, transitionSeconds);
        for (int i = 0; i < thresholds.length; i++) {
            thresholds[i] = random.nextFloat();
            shifts[i] = random.nextFloat() - 0.5f;
        }
        addCanvas();
        refresh();
    }

    @Override
    public void applyProgress(float p) {
        // interpolated is set before the base call, so the base class already sees this progress's
        // eased value.
        interpolated = Easing.apply(p);
        super.applyProgress(p);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        int n = thresholds.length;
        // The tint alpha is round((1 - e) * 160): 80 at e = 0.5 and 0 at the end, so the strips
        // lose their cyan cast as they settle.
        paint.setColorFilter(new PorterDuffColorFilter(Color.argb(Math.round((1.0f - e) * 160), 0, 255, 255), PorterDuff.Mode.SRC_ATOP));
        for (int i = 0; i < n; i++) {
            if (thresholds[i] > e) continue;
            canvas.save();
            // Strip i covers rows h*i/80 to h*(i+1)/80, so the 80 strips tile the full height with
            // no gaps.
            canvas.clipRect(0.0f, h * i / n, w, h * (i + 1) / n);
            // A strip with shift 0.5 sits 0.05 of the width to the right at e = 0.5, and in place
            // at e = 1.
            canvas.translate(shifts[i] * (1.0f - e) * w * 0.2f, 0.0f);
            drawImage(canvas, nextBitmap, 1.0f);
            canvas.restore();
        }
        // The filter is set on the shared paint, so clearing it keeps later draws with this paint
        // untinted.
        paint.setColorFilter(null);
    }
}
