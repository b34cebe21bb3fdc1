/*
 * A ScrollView that does not scroll on its own to bring a child rectangle on screen unless
 * auto-scroll is enabled, while scrollToChild still scrolls to a given child on demand.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.CustomView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public boolean autoScrollEnabled = false;

    public CustomScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void scrollToChild(View view) {
        // Calls the superclass computation directly, bypassing the override below, so this
        // explicit scroll works even while auto-scroll is off.
        smoothScrollBy(0, super.computeScrollDeltaToGetChildRectOnScreen(new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom())));
    }

    @Override
    public final int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        if (this.autoScrollEnabled) {
            return super.computeScrollDeltaToGetChildRectOnScreen(rect);
        }
        return 0;
    }

    public void setAutoScrollToFocusedChild(boolean enabled) {
        this.autoScrollEnabled = enabled;
    }

    public boolean getAutoScrollToChildEnabled() {
        return this.autoScrollEnabled;
    }
}
