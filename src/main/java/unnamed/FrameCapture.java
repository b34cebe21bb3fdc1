/*
 * Runs on the UI thread once per export frame. When hasSlides allows, it draws the root view into
 * a bitmap of the video size, records it, and lets encodeFrame add audio. An exception while
 * recording sets failed and reports it to the listener. Progress and elapsedFrames then advance,
 * and setting frameReady lets PlaybackLoop schedule the next frame.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker.activity.VideoSaveActivity;

public final class FrameCapture implements Runnable {

    public final FrameUpdater updater;

    public FrameCapture(FrameUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        if (updater.loop.renderer.hasSlides()) {
            Bitmap screen = Bitmap.createBitmap(updater.loop.renderer.videoWidth, updater.loop.renderer.videoHeight, Bitmap.Config.ARGB_8888);
            updater.loop.renderer.rootView.draw(new Canvas(screen));
            try {
                updater.loop.renderer.encoder.record(updater.loop.renderer.frameConverter.convert(screen));
                screen.recycle();
                Log.e("iop", "run: ");
                updater.loop.renderer.encodeFrame();
            } catch (Exception e) {
                updater.loop.renderer.failed = true;
                if (updater.loop.renderer.listener != null) {
                    ((SaveProgressListener) updater.loop.renderer.listener).onProcessingFailed();
                }
            }
        }

        // The float cast avoids integer division, so framesDone 150 of totalTicks 600 gives 25.
        // Progress advances even when nothing was drawn.
        int percent = (int) ((((float) (++updater.loop.renderer.framesDone)) / updater.loop.renderer.totalTicks) * 100);
        if (updater.loop.renderer.listener != null) {
            VideoSaveActivity activity = ((SaveProgressListener) updater.loop.renderer.listener).activity;
            activity.progressBar.setProgress(percent);
            activity.progressText.setText(percent + "%");
        }
        updater.loop.renderer.elapsedFrames++;
        updater.loop.renderer.frameReady = true;
    }
}
