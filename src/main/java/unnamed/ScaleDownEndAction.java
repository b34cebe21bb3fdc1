package unnamed;

import android.view.View;

/**
 * End of a tapped grid cell's press bounce: scales the cell back to full size.
 */
public final class ScaleDownEndAction implements Runnable {

    public final View view;

    public ScaleDownEndAction(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(90).start();
    }
}
