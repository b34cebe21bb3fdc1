package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * Sets the sub-item container's width to the animated value while a group collapses.
 */
public final class CollapseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LinearLayout container;

    public CollapseUpdateListener(LinearLayout container) {
        this.container = container;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        container.getLayoutParams().width = (Integer) animator.getAnimatedValue();
        container.requestLayout();
    }
}
