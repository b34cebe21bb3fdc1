package unnamed;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;

/**
 * Reports how far the song scan has got in the editor's saving dialog, at most every 100 ms.
 */
public final class AudioProgressListener {
    public final ActivityJalvoMex activity;

    public AudioProgressListener(ActivityJalvoMex activity) {
        this.activity = activity;
    }

    /** Returns true to go on scanning. */
    public final boolean reportProgress(double fraction) {
        long now = System.currentTimeMillis();
        if (now - activity.lastTickMs >= 100L) {
            activity.lastTickMs = now;
            final int percent = (int) (fraction * 100.0);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.savingDialog != null) {
                        activity.savingDialog.setMessage("Working on audio " + percent + "%");
                    }
                }
            });
        }
        return true;
    }
}
