/*
 * End action of the restart flash: puts the view back to scale 1 and alpha 1 and hides it, so the
 * next playRestartAnimation starts from there.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.view.View;

public final class ResetViewRunnable implements Runnable {

    public final View view;

    public ResetViewRunnable( View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setScaleX(1.0F);
        this.view.setScaleY(1.0F);
        this.view.setAlpha(1.0F);
        this.view.setVisibility(View.GONE);
    }
}
