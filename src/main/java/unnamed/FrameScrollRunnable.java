package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Marks an editable frame text as tappable: a dashed border (OutlinedTextView2) over the text box
 * that pulses once and then stays.
 */
public final class FrameScrollRunnable implements Runnable {
    public final FrameTextHolder holder;

    public FrameScrollRunnable(FrameTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        FrameLayout container = holder.container;
        if (container.getParent() == null) {
            return;
        }
        View border = new OutlinedTextView2(container.getContext());
        border.setClickable(false);
        container.addView(border, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        border.setAlpha(0.0f);
        border.animate().alpha(1.0f).setDuration(250L).withEndAction(new Runnable() {
            @Override
            public void run() {
                border.animate().alpha(0.6f).setDuration(250L).start();
            }
        }).start();
    }
}
