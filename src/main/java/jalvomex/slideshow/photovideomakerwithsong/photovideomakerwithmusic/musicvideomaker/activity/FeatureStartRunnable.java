/*
 * Last start-up step, posted by LayoutFitRunnable. It applies every feature and starts playback
 * through handleReshuffle(true, true), lifts the touch block set in onCreate, and sets
 * animationStarted so onResume can resume playback.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity;

import android.view.WindowManager;

public final class FeatureStartRunnable implements Runnable {
    public final LayoutFitRunnable layoutFitRunnable;

    public FeatureStartRunnable( LayoutFitRunnable layoutFitRunnable) {
        this.layoutFitRunnable =  layoutFitRunnable;
    }

    @Override
    public final void run() {
        this.layoutFitRunnable.activity.handleReshuffle( true,  true);
        this.layoutFitRunnable.activity.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        this.layoutFitRunnable.activity.animationStarted =  true;
    }
}
