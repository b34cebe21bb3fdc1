package unnamed;

import android.app.Dialog;

import java.util.concurrent.TimeUnit;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.PhotoSelectionAndEditing.PhotoSelectionActivity;

/**
 * Same as CountedAdCallback for the timed interstitial: closing the ad also stamps its time.
 */
public final class TimedAdCallback extends CountedAdCallback {

    public TimedAdCallback(PhotoSelectionActivity activity, Dialog dialog) {
        super(activity, dialog);
    }

    @Override
    public void afterAd() {
        activity.adTimer.setLastAdTime((int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        openEditor();
    }
}
