/*
 * Draws the next image as 16 interlocking pieces that each slide down into place and fade in, in
 * an order prepare shuffles again for every transition. applyProgress stores the eased progress.
 * drawFrame paints the current image, then every piece whose window has begun, each clipped to its
 * cell plus circular knobs on inner edges. At full progress it draws the next image whole instead.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.view.ViewGroup;

/** Jigsaw: the next image drops in as 4 x 4 puzzle pieces in a random order. */
public final class JigsawTransition extends BaseAnimatedView {
    /**
     * A permutation of 0 to 15; order[piece] is the rank that sets how late that piece starts.
     */
    public final int[] order = new int[16];

    public JigsawTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void prepare(Bitmap current, Bitmap next, int index, int count, float stillSeconds, float transitionSeconds) {
        super.prepare(current, next, index, count, stillSeconds, transitionSeconds);
        // Resetting to the identity each time keeps the array a true permutation before it is
        // shuffled.
        for (int i = 0; i < order.length; i++) order[i] = i;
        // This is a Fisher-Yates shuffle: position i swaps with a random index from 0 to i,
        // working down from the end.
        for (int i = order.length - 1; i > 0; i--) {
            int k = random.nextInt(i + 1), t = order[i];
            order[i] = order[k];
            order[k] = t;
        }
        addCanvas();
        refresh();
    }

    @Override
    public void applyProgress(float p) {
        interpolated = Easing.apply(p);
        super.applyProgress(p);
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
        int n = 4;
        // The knob radius is 18% of the smaller cell side, for example 18 px for 100 px cells.
        float cw = w / n, ch = h / n, r = Math.min(cw, ch) * 0.18f;
        for (int piece = 0; piece < n * n; piece++) {
            // Starts spread evenly over [0, 0.6] and each window lasts 0.4, so rank 5 starts at
            // 0.2 and rank 15 finishes exactly at p = 1.
            float start = order[piece] * 0.6f / (n * n - 1);
            float local = easedProgress(start, start + 0.4f, p, "dec");
            if (local <= 0.0f) continue;
            // Pieces are numbered row by row; piece 6 is column 2, row 1.
            int i = piece % n, j = piece / n;
            // A knob on each inner edge: with EVEN_ODD the circle swaps its two halves between
            // the neighbouring pieces, so the pieces still tile the image exactly.
            Path shape = new Path();
            shape.setFillType(Path.FillType.EVEN_ODD);
            shape.addRect(i * cw, j * ch, (i + 1) * cw, (j + 1) * ch, Path.Direction.CW);
            // Knobs go only on edges shared with a neighbour, so the outer border of the image
            // stays straight.
            if (i > 0) shape.addCircle(i * cw, (j + 0.5f) * ch, r, Path.Direction.CW);
            if (i < n - 1) shape.addCircle((i + 1) * cw, (j + 0.5f) * ch, r, Path.Direction.CW);
            if (j > 0) shape.addCircle((i + 0.5f) * cw, j * ch, r, Path.Direction.CW);
            if (j < n - 1) shape.addCircle((i + 0.5f) * cw, (j + 1) * ch, r, Path.Direction.CW);
            canvas.save();
            // A piece starts one cell height above its slot and moves down as local rises to 1.
            canvas.translate(0.0f, -(1.0f - local) * ch);
            canvas.clipPath(shape);
            // The piece's alpha follows local, so it fades in while it slides.
            drawImage(canvas, nextBitmap, local);
            canvas.restore();
        }
    }
}
