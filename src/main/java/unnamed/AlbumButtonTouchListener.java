package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the album button while it is pressed. It never consumes the touch, so the click still
 * fires.
 */
public final class AlbumButtonTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            view.setAlpha(0.5f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.setAlpha(1.0f);
        }
        return false;
    }
}
