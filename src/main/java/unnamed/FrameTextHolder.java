package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One text box of a frame: a container added to the frame view at once (the renderer then sets
 * its position and size) holding an OutlinedTextView that fills it.
 */
public final class FrameTextHolder {
    public final FrameLayout container;
    public final OutlinedTextView textView;

    public FrameTextHolder(Context context, ViewGroup frameView) {
        container = new FrameLayout(context);
        frameView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new OutlinedTextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setIncludeFontPadding(false);
        container.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
