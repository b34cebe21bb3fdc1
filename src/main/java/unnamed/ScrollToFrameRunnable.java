package unnamed;

import android.os.Handler;

/**
 * Posted after the first render; when run, it schedules an EditBorderRunnable for the same holder
 * 250 ms later.
 */
public final class ScrollToFrameRunnable implements Runnable {

    public final FrameTextHolder holder;

    public ScrollToFrameRunnable(FrameTextHolder frameTextHolder) {
        this.holder = frameTextHolder;
    }

    @Override
    public final void run() {
        FrameTextHolder frameTextHolder = this.holder;
        new Handler().postDelayed(new EditBorderRunnable(frameTextHolder), 250L);
    }
}
