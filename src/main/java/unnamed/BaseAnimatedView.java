package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Random;

/**
 * Shared base of the slide transitions. All effects share one slide container: prepare clears it
 * and each effect adds its own views. Effects that paint both images themselves call addCanvas()
 * in prepare and override drawFrame.
 */
public abstract class BaseAnimatedView implements TransitionEffect {
    public final Context context;
    public final ViewGroup container;
    public final int variant;
    /** Slide area in px, from the base layout's params. */
    public int width, height;
    /** The variant in use; -150 picks 1..4 at random for each slide. */
    public int anchor;
    public float progress, interpolated;
    public ImageView backImage;
    public Bitmap currentBitmap, nextBitmap;
    public View canvasView;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF bounds = new RectF();
    public final Random random = new Random();

    public BaseAnimatedView(Activity activity, ViewGroup container, int variant) {
        this.context = activity;
        this.container = container;
        this.variant = variant;
        this.anchor = variant;
    }

    @Override
    public void prepare(Bitmap current, Bitmap next, int index, int count, float stillSeconds, float transitionSeconds) {
        container.removeAllViews();
        canvasView = null;
        ViewGroup.LayoutParams params = ((View) container.getParent()).getLayoutParams();
        width = params.width;
        height = params.height;
        anchor = variant == -150 ? 1 + random.nextInt(4) : variant;
        currentBitmap = current;
        nextBitmap = next;
        bounds.set(0, 0, width, height);
        progress = 0.0f;
        interpolated = 0.0f;
    }

    @Override
    public void applyProgress(float p) {
        progress = p;
        // Views added in prepare are laid out before the frame is drawn, also when the frame is
        // captured before the next layout pass.
        if (container.isLayoutRequested() && width > 0 && height > 0) {
            container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            container.layout(container.getLeft(), container.getTop(), container.getLeft() + width, container.getTop() + height);
        }
        if (canvasView != null) canvasView.invalidate();
    }

    /** Re-applies the current progress. */
    public final void refresh() {
        applyProgress(progress);
    }

    /** Progress inside [start, end], clamped to 0..1 and eased: "dec" decelerates, "accdec" eases both ends. */
    public final float easedProgress(float start, float end, float p, String easing) {
        float t = end > start ? (p - start) / (end - start) : (p >= end ? 1.0f : 0.0f);
        t = Math.max(0.0f, Math.min(1.0f, t));
        if ("dec".equals(easing)) return 1.0f - (1.0f - t) * (1.0f - t);
        if ("accdec".equals(easing)) return Easing.apply(t);
        return t;
    }

    /** Adds the full-size view whose drawing is drawFrame. */
    public final void addCanvas() {
        canvasView = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawFrame(canvas, progress);
            }
        };
        container.addView(canvasView);
    }

    /** Paints the transition at progress p into the slide area (0, 0, width, height). */
    public void drawFrame(Canvas canvas, float p) {
    }

    /** Draws a slide image over the whole slide area with the given alpha (0..1). */
    public final void drawImage(Canvas canvas, Bitmap bitmap, float alpha) {
        if (bitmap == null || alpha <= 0.0f) return;
        paint.setAlpha(Math.round(Math.min(1.0f, alpha) * 255));
        canvas.drawBitmap(bitmap, null, bounds, paint);
        paint.setAlpha(255);
    }
}
