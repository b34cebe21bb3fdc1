/*
 * Draws a blurred copy of another view, blurredView, under an overlay color. Each onDraw renders
 * the target into a small bitmap scaled by 1/downSampleFactor and blurs it with RenderScript's
 * intrinsic blur. The result is drawn back enlarged, offset by the gap between the two views'
 * screen positions, and overlayColor is painted on top. Bitmaps and allocations are rebuilt only
 * when the target's size or the factor changes. The RenderScript context lives from attach to
 * detach and is recreated on reattach.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.R;

public final class RenderScriptBlurView extends View {
    /**
     * Passed straight to ScriptIntrinsicBlur.setRadius, which accepts only radii above 0 and up to
     * 25.
     */
    public float blurRadius;
    /**
     * Divisor for the offscreen size, kept above 0 by its setter. For example, a 1080x1920 target
     * with factor 8 gives a 135x240 bitmap.
     */
    public float downSampleFactor;
    public View blurredView;
    /**
     * Both allocations belong to renderScript and match scaledBitmap's size. They are replaced
     * together at each rebuild.
     */
    public Allocation inputAllocation;
    public Allocation outputAllocation;
    /**
     * Blur output, read back from outputAllocation. scaledBitmap is the input, and bitmapCanvas
     * draws into it.
     */
    public Bitmap blurredBitmap;
    public ScriptIntrinsicBlur blurScript;
    /**
     * Set by setDownSampleFactor so the next draw rebuilds even when the target size is the same.
     */
    public boolean sizeChanged;
    /**
     * Null means the buffers must be rebuilt at the next draw.
     */
    public Canvas bitmapCanvas;
    public Bitmap scaledBitmap;
    /**
     * Target size at the last rebuild. A different size triggers another rebuild.
     */
    public float lastHeight;
    public float lastWidth;
    public int overlayColor;
    public RenderScript renderScript;

    /**
     * Indexes 0, 1 and 2 here are the indexes read back in initFromAttributes.
     */
    public final int[] styleAttributes = new int[]{R.attr.blurRadius, R.attr.downSampleFactor, R.attr.overlayColor};

    /**
     * When set, the blurred image is drawn at downSampleFactor + 2 instead of downSampleFactor.
     */
    public boolean useOverScaling = false;

    public RenderScriptBlurView(Context context) {
        super(context, null);
        initFromAttributes(context);
        initFromAttributes(context);
    }

    /**
     * Resets the three values to resource defaults, then overrides them from the theme. With a
     * null attribute set, obtainStyledAttributes reads only theme values.
     */
    public final void initFromAttributes(Context context) {
        Resources resources = getResources();
        blurRadius = resources.getInteger(R.integer.default_blur_radius);
        downSampleFactor = resources.getInteger(R.integer.default_downsample_factor);
        overlayColor = resources.getColor(R.color.default_overlay_color);
        // The constructor runs this twice; the first context goes, and its script with it.
        if (renderScript != null) {
            renderScript.destroy();
        }
        renderScript = RenderScript.create(context);
        // The script must exist before setBlurRadius below, which calls setRadius on it.
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        TypedArray typedArray = context.obtainStyledAttributes(null, styleAttributes);
        setBlurRadius(typedArray.getFloat(0, blurRadius));
        // A theme value of 0 or less throws here. Since the field was just reset to the default,
        // sizeChanged is set only when the theme value differs from it.
        setDownSampleFactor(typedArray.getFloat(1, downSampleFactor));
        setOverlayColor(typedArray.getColor(2, overlayColor));
        typedArray.recycle();
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public float getDownSampleFactor() {
        return downSampleFactor;
    }

    public int getOverLayColor() {
        return overlayColor;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach: a new context and script, and new allocations at the
        // next draw.
        if (renderScript == null) {
            renderScript = RenderScript.create(getContext());
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // The radius is held by the script, so a new script has to be given it again.
            blurScript.setRadius(blurRadius);
            // The old allocations belonged to the destroyed context. A null canvas makes onDraw
            // build new ones.
            bitmapCanvas = null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroying the context destroys the script and allocations made in it.
        renderScript.destroy();
        // Null is the signal onAttachedToWindow checks to create a new context.
        renderScript = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no target set, nothing is drawn, not even the overlay.
        if (blurredView != null) {
            boolean invalidate = true;
            // The target's laid-out size, so match_parent and wrap_content work as well.
            float width = (float) blurredView.getWidth();
            float height = (float) blurredView.getHeight();
            // Example: after the factor changes from 8 to 4, sizeChanged forces this branch even
            // though the target still measures 1080x1920.
            if (bitmapCanvas == null || sizeChanged || !(lastWidth == width && lastHeight == height)) {
                sizeChanged = false;
                lastWidth = width;
                lastHeight = height;
                // Sizes are truncated, for example 1000 / 3 gives 333.
                int scaledWidth = (int) (width / downSampleFactor);
                int scaledHeight = (int) (height / downSampleFactor);
                // The bitmaps are reused when the scaled size is unchanged, and only the canvas
                // and allocations are redone.
                if (blurredBitmap == null || blurredBitmap.getWidth() != scaledWidth || blurredBitmap.getHeight() != scaledHeight) {
                    scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    if (scaledBitmap == null) {
                        invalidate = false;
                    } else {
                        blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                        if (blurredBitmap == null) {
                            invalidate = false;
                        }
                    }
                }
                if (invalidate) {
                    // The canvas scales by 1/factor so that drawing the full-size target lands
                    // inside the small bitmap.
                    bitmapCanvas = new Canvas(scaledBitmap);
                    float f = 1.0f / downSampleFactor;
                    bitmapCanvas.scale(f, f);
                    // Both allocations are always created together, so checking the input one is
                    // enough.
                    if (inputAllocation != null) {
                        inputAllocation.destroy();
                        outputAllocation.destroy();
                    }
                    inputAllocation = Allocation.createFromBitmap(this.renderScript, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                    outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
                }
            } else {
                // No rebuild is needed, and the existing buffers are used.
                invalidate = true;
            }
            // False only when a bitmap could not be made. Then only the overlay is drawn.
            if (invalidate) {
                // Erasing clears the previous frame, filled with the target's solid background
                // color when it has one, or transparent otherwise.
                if (blurredView.getBackground() != null && (blurredView.getBackground() instanceof ColorDrawable)) {
                    scaledBitmap.eraseColor(((ColorDrawable) blurredView.getBackground()).getColor());
                } else {
                    scaledBitmap.eraseColor(0);
                }

                blurredView.draw(bitmapCanvas);
                int[] locationOfMainView = new int[2];
                blurredView.getLocationOnScreen(locationOfMainView);
                int[] locationOfBlurredView = new int[2];
                getLocationOnScreen(locationOfBlurredView);
                // Order matters: the input must hold this frame before the blur runs, and copyTo
                // brings the result into blurredBitmap.
                inputAllocation.copyFrom(scaledBitmap);
                blurScript.setInput(inputAllocation);
                blurScript.forEach(outputAllocation);
                outputAllocation.copyTo(blurredBitmap);
                canvas.save();
                // Example: target at y=200 and this view at y=500 translate by -300, so the blur
                // lines up with the part of the target underneath this view.
                canvas.translate((float) (locationOfMainView[0] - locationOfBlurredView[0]), (float) (locationOfMainView[1] - locationOfBlurredView[1]));
                if (useOverScaling) {
                    // With factor 8 the scale becomes 10, so the image is drawn 25% larger than
                    // the target.
                    canvas.scale(downSampleFactor + 2.0f, downSampleFactor + 2.0f);
                } else {
                    canvas.scale(downSampleFactor, downSampleFactor);
                }
                canvas.drawBitmap(blurredBitmap, 0.0f, 0.0f, null);
                canvas.restore();
            }
            // Painted after restore over the whole canvas, even when the blur was skipped.
            canvas.drawColor(overlayColor);
        }
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        // Applied to the live script, so it takes effect at the next draw.
        blurScript.setRadius(radius);
    }

    public void setBlurredView(View blurredView) {
        // Takes effect at the next onDraw. No invalidate is requested here.
        this.blurredView = blurredView;
    }

    public void setDownSampleFactor(float factor) {
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }
        // Setting the same factor again triggers no rebuild.
        if (downSampleFactor != factor) {
            downSampleFactor = factor;
            sizeChanged = true;
        }
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
    }

    public void setUseOverScaling(boolean useOverScaling) {
        this.useOverScaling = useOverScaling;
    }
}
