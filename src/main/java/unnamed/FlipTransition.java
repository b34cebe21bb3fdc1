/*
 * Animates two stacked image views by scaling them about a shared pivot. prepare must run first:
 * it creates both views, adds them to the container and sets their bitmaps. Each applyProgress
 * call then eases the input, scales the front view by 1 + progress and the back view by progress
 * about a pivot chosen by anchor, and passes the raw input to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class FlipTransition extends BaseAnimatedView {
    public ImageView frontImage;
    public ImageView backImage;

    public FlipTransition(Activity activity, ViewGroup group, int slot, int option) {
        super(activity, group, option);
    }

    @Override
    public final void applyProgress(float f) {
        // progress is the eased value; the unscaled f is what reaches super.applyProgress.
        progress = Easing.apply(f);
        int anchor = this.anchor;
        int height = this.height;
        int width = this.width;
        if (anchor == 0) {
            this.frontImage.setPivotX(0.0f * width);
            this.frontImage.setPivotY(0.0f * height);
            this.frontImage.setScaleX(progress + 1.0f);
            this.frontImage.setScaleY(progress + 1.0f);
            this.backImage.setPivotX(0.0f * width);
            this.backImage.setPivotY(0.0f * height);
            this.backImage.setScaleX(progress);
            this.backImage.setScaleY(progress);
            // Anchor 0 pins the pivot to the top-left corner.
            super.applyProgress(f);
            return;
        }
        // Pivot fraction for anchors other than 0: anchor 1 or 4 gives 0.2, and every other value,
        // including 2, 3 and out-of-range ones, gives 0.8. For example, anchor 2 with width 500
        // and height 300 puts the pivot at (400, 240).
        float f2 = 0.2f;
        if (anchor != 1) {
            if (anchor != 2 && anchor != 3 && anchor == 4) {
                f2 = 0.2f;
            } else {
                f2 = 0.8f;
            }
            this.frontImage.setPivotX(f2 * width);
            this.frontImage.setPivotY(f2 * height);
            this.frontImage.setScaleX(progress + 1.0f);
            this.frontImage.setScaleY(progress + 1.0f);
            this.backImage.setPivotX(f2 * width);
            this.backImage.setPivotY(f2 * height);
            this.backImage.setScaleX(progress);
            this.backImage.setScaleY(progress);
            super.applyProgress(f);
            return;
        }
        this.frontImage.setPivotX(0.2f * width);
        this.frontImage.setPivotY(0.2f * height);
        this.frontImage.setScaleX(progress + 1.0f);
        this.frontImage.setScaleY(progress + 1.0f);
        this.backImage.setPivotX(0.2f * width);
        this.backImage.setPivotY(0.2f * height);
        this.backImage.setScaleX(progress);
        this.backImage.setScaleY(progress);
        super.applyProgress(f);
    }

    @Override
    public final void prepare(Bitmap bitmap, Bitmap bitmap2, int i, int i2, float f, float f2) {
        super.prepare(bitmap, bitmap2, i, i2, f, f2);
        // Until this runs, both image fields are null, so applyProgress would fail.
        this.frontImage = new ImageView(this.context);
        this.backImage = new ImageView(this.context);
        // backImage is added second, so it is drawn above frontImage.
        this.container.addView(this.frontImage);
        this.container.addView(this.backImage);
        this.frontImage.setImageBitmap(bitmap);
        this.backImage.setImageBitmap(bitmap2);
        refresh();
    }
}
