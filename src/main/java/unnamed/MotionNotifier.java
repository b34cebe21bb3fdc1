/*
 * showMessage builds its text view lazily on the first call and reuses it for every later message.
 * Each call cancels any running fade and brings the view to the top. It then makes the view fully
 * opaque and visible, waits 1.5 s, fades it out over 300 ms and finally hides it. Only one message
 * is visible at a time, because a new call replaces the text of the same view.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows a short message centred over a root view; it fades out after about 1.5 s.
 */
public final class MotionNotifier {
    public final ViewGroup root;
    /**
     * Stays null until the first showMessage, then keeps the one view already added to root.
     */
    public TextView messageView;

    public MotionNotifier(ViewGroup root) {
        this.root = root;
    }

    public final void showMessage(String message) {
        // The view is built and added to root only once; later calls skip straight to updating it.
        if (messageView == null) {
            messageView = new TextView(root.getContext());
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(16.0f);
            messageView.setGravity(Gravity.CENTER);
            int pad = DisplayUtils.dpToPx(root.getContext(), 12.0f);
            // Vertical padding is half the horizontal: with 12 dp as pad, the sides get pad and
            // the top and bottom pad / 2. The same pad sets the corner radius.
            messageView.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC222222);
            background.setCornerRadius(pad);
            messageView.setBackground(background);
            ViewGroup.LayoutParams params;
            // A RelativeLayout needs its own params with CENTER_IN_PARENT to centre the child.
            // Other roots get FrameLayout params with centre gravity.
            if (root instanceof RelativeLayout) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                params = relativeParams;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            }
            root.addView(messageView, params);
        }
        // Cancelling stops an earlier fade before its end action runs, so that action cannot hide
        // the new message.
        messageView.animate().cancel();
        // This lifts the view above siblings added to root after it.
        messageView.bringToFront();
        messageView.setText(message);
        // Alpha and visibility are reset because a previous fade may have left the view
        // transparent and GONE.
        messageView.setAlpha(1.0f);
        messageView.setVisibility(View.VISIBLE);
        messageView.animate().alpha(0.0f).setStartDelay(1500L).setDuration(300L).withEndAction(new Runnable() {
            @Override
            public void run() {
                // GONE takes the finished message out of layout until the next call makes it
                // visible again.
                messageView.setVisibility(View.GONE);
            }
        }).start();
    }
}
