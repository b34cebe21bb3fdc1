package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * After a group expands: lifts the touch block that selectItem set, lets the sub-item container
 * wrap its content again and scrolls the row into view.
 */
public final class ExpandEndListener extends AnimatorListenerAdapter {
    public final FeatureAdapter adapter;
    public final int position;

    public ExpandEndListener(FeatureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        adapter.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        FeatureAdapter.ItemViewHolder holder = adapter.getViewHolder(position);
        if (holder != null) {
            LinearLayout container = holder.subItemsContainer;
            container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            container.requestLayout();
        }
        adapter.recyclerView.smoothScrollToPosition(position);
    }
}
