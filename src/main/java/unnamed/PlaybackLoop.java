/*
 * Paces the capture of one animation segment off the UI thread. Every 10 ms, if frameReady is set,
 * it clears it and posts FrameUpdater, so only one frame is in flight. It stops on failure or when
 * elapsedFrames exceeds expectedFrames, then posts FinishTask.
 */
package unnamed;

public final class PlaybackLoop implements Runnable {
    public final SlideshowRenderer renderer;
    public final long durationMs;

    public PlaybackLoop(SlideshowRenderer renderer, long durationMs) {
        this.renderer = renderer;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        while (true) {
        if(renderer.failed){
            break;
        }
        if(renderer.frameReady) {
            if(renderer.elapsedFrames>renderer.expectedFrames){
                break;
            }
            renderer.frameReady=false;
            renderer.activity.runOnUiThread(new FrameUpdater(this));
        }
            try {
                Thread.sleep(10);
            } catch (Exception e) {
            }
        }
        renderer.activity.runOnUiThread(new FinishTask(this));
    }
}
