/*
 * An EditText that works inside a scrolling parent. On touch down it records the raw screen Y. On
 * each other handled action it asks its parent not to intercept the gesture, and every action then
 * reaches the normal EditText handling. getMaxYScroll gives how far the text can scroll
 * vertically, and the move branch compares the current scroll position with that value and with
 * zero.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    /**
     * Raw screen Y of the last ACTION_DOWN. Only the down branch writes it, so each move is
     * compared with where the gesture started, not with the previous move.
     */
    public float lastTouchY;

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Scroll range is the text layout height minus the inner height (view height less top and
     * bottom padding). A 500 px layout in a 300 px view with 10 px padding on each side gives 500
     * - 280 = 220. Text shorter than the inner area gives a negative value, which is clamped to 0.
     */
    public int getMaxYScroll() {
        int maxScroll = getLayout().getHeight() - ((getHeight() - getPaddingTop()) - getPaddingBottom());
        if (maxScroll < 0) {
            return 0;
        }
        return maxScroll;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Down only records the Y position. Every other listed action asks the parent
        // not to intercept, so this field keeps the gesture.
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_POINTER_UP) {
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else if (hasFocus()) {
                        motionEvent.getRawX();
                        float rawY = motionEvent.getRawY();
                        float lastY = this.lastTouchY;
                        boolean isScrollingUp = rawY < lastY;
                        boolean isScrollingDown = rawY > lastY;
                        // This branch covers an upward move while not at the bottom, or a downward
                        // move while not at the top; both branches make the same request.
                        if ((isScrollingUp && getScrollY() != getMaxYScroll()) || (isScrollingDown && getScrollY() != 0)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            } else {
                motionEvent.getRawX();
                this.lastTouchY = motionEvent.getRawY();
            }
        } else {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(motionEvent);
    }
}
