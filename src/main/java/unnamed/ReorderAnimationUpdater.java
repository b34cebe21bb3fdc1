/*
 * Runs on every frame of a ValueAnimator that produces Float values. The three lists are parallel,
 * so index i in each margin list belongs to views.get(i), and the start margins must be recorded
 * before the animation begins.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.SelectedPhotosStrip;

/**
 * Slides the strip items together after a removal: each frame moves every listed view's margins
 * from their recorded start values to the strip's item spacing, by the animated fraction.
 */
public final class ReorderAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final SelectedPhotosStrip strip;
    public final ArrayList<View> views;
    /**
     * Each margin list must be at least as long as views, or the update throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList<Integer> leftMargins;
    public final ArrayList<Integer> rightMargins;

    public ReorderAnimationUpdater(SelectedPhotosStrip strip, ArrayList<View> views, ArrayList<Integer> leftMargins, ArrayList<Integer> rightMargins) {
        this.strip = strip;
        this.views = views;
        this.leftMargins = leftMargins;
        this.rightMargins = rightMargins;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must be built with float values, such as ValueAnimator.ofFloat, because an
        // int animator would fail this cast.
        float fraction = (Float) animation.getAnimatedValue();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Every listed view must sit in a LinearLayout, or this cast throws.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            // This is linear interpolation. With a start of 40, a spacing of 8 and a fraction of
            // 0.5, the margin is 40 + (8 - 40) * 0.5 = 24, and the int cast truncates toward zero.
            params.leftMargin = (int) (leftMargins.get(i) + (strip.itemSpacing - leftMargins.get(i)) * fraction);
            params.rightMargin = (int) (rightMargins.get(i) + (strip.itemSpacing - rightMargins.get(i)) * fraction);
            // Margin changes take effect only after a layout pass, so each view requests one.
            view.requestLayout();
        }
    }
}
