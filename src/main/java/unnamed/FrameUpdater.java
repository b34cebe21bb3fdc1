/*
 * Seeks the animator to the current frame's time (frame 75 of 150 over 2500 ms gives 1250 ms),
 * then queues FrameCapture on the view.
 */
package unnamed;

public final class FrameUpdater implements Runnable {

    public final PlaybackLoop loop;

    public FrameUpdater(PlaybackLoop loop) {
        this.loop = loop;
    }

    @Override
    public void run() {
        loop.renderer.animator.setCurrentPlayTime((long) (((float) loop.renderer.elapsedFrames / loop.renderer.expectedFrames) * loop.durationMs));
        loop.renderer.rootView.post(new FrameCapture(FrameUpdater.this));

    }
}
