package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Marks an editable frame text as tappable: a dashed border (DashedBorderTextView) fades in over the
 * text box.
 */
public final class EditBorderRunnable implements Runnable {
    public final FrameTextHolder holder;

    public EditBorderRunnable(FrameTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        FrameLayout container = holder.container;
        if (container.getParent() == null) {
            return;
        }
        View border = new DashedBorderTextView(container.getContext());
        border.setClickable(false);
        container.addView(border, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FeatureAdapter.fadeView(border, 0.0f, 1.0f);
    }
}
