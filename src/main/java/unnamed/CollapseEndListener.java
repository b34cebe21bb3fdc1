package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.WindowManager;

/**
 * After a group collapses: lifts the touch block that selectItem set and rebinds the row, which
 * drops its sub-item views.
 */
public final class CollapseEndListener extends AnimatorListenerAdapter {
    public final FeatureAdapter adapter;
    public final int position;

    public CollapseEndListener(FeatureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        adapter.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        adapter.notifyItemChanged(position);
    }
}
