package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;

/**
 * Grid: the next image appears cell by cell in a 4 x 4 grid, each cell growing from its centre,
 * starting at a corner chosen by the variant (1 top-left, 2 top-right, 3 bottom-right,
 * 4 bottom-left).
 */
public final class GridTransition extends CanvasTransition {

    public GridTransition(Activity host, ViewGroup container, int type, int variant) {
        super(host, container, variant);
    }

    @Override
    public void drawFrame(Canvas canvas, float p) {
        float w = width, h = height, e = interpolated;
        canvas.drawColor(Color.BLACK);
        drawImage(canvas, currentBitmap, 1.0f);
        int n = 4;
        float cw = w / n, ch = h / n;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                int col = (anchor == 2 || anchor == 3) ? n - 1 - i : i;
                int row = (anchor == 3 || anchor == 4) ? n - 1 - j : j;
                float start = (col + row) / (2.0f * (n - 1)) * 0.5f;
                float local = easedProgress(start, start + 0.5f, p, "dec");
                if (local <= 0.0f) continue;
                float cx = (i + 0.5f) * cw, cy = (j + 0.5f) * ch;
                canvas.save();
                canvas.clipRect(cx - local * cw / 2.0f, cy - local * ch / 2.0f, cx + local * cw / 2.0f, cy + local * ch / 2.0f);
                drawImage(canvas, nextBitmap, 1.0f);
                canvas.restore();
            }
        }
    }
}
