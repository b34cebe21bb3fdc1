/*
 * Stand-in for the UniversalVideoView video view that PlayVideoActivity uses (not served).
 * A small replacement written for this project over android.widget.VideoView.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.utils.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    private UniversalMediaController controller;

    public UniversalVideoView(Context context) {
        super(context);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UniversalVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hands this view to the in-layout controller as its MediaPlayerControl. The framework's
     * floating MediaController is not used.
     */
    public void setMediaController(UniversalMediaController mediaController) {
        controller = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
        }
    }

    @Override
    public void start() {
        super.start();
        if (controller != null) {
            controller.refresh();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) {
            controller.refresh();
        }
    }

    /** A tap on the video shows the controller, or hides it when it is showing. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            controller.toggle();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
