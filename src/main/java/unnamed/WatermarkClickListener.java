package unnamed;

import android.content.Context;
import android.view.View;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.ActivityJalvoMex;
import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.DoneClickListener;

/**
 * A tap on the watermark badge offers its removal: the same dialog as the Done button (watch a
 * rewarded ad, save with the watermark, or close). Once removed, the tap does nothing.
 */
public final class WatermarkClickListener implements View.OnClickListener {
    public final WatermarkFlipper flipper;
    public final Context context;

    public WatermarkClickListener(WatermarkFlipper flipper, Context context) {
        this.flipper = flipper;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if (!WatermarkFlipper.initialized && context instanceof ActivityJalvoMex) {
            new DoneClickListener((ActivityJalvoMex) context).onClick(view);
        }
    }
}
