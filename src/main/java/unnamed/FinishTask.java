package unnamed;

import java.io.File;

public final class FinishTask implements Runnable {

    public final PlaybackLoop loop;

    public FinishTask(PlaybackLoop loop) {
        this.loop = loop;
    }

    @Override
    public void run() {
        // On success, ending the animator delivers its end callbacks while running is false. On
        // failure, the encoder is released and the partial file is deleted.
        if (!loop.renderer.failed) {
            loop.renderer.running = false;
            loop.renderer.animator.end();
            loop.renderer.running = true;
        }
        else
        {
            if (loop.renderer.encoder != null) {
                try {
                    loop.renderer.encoder.release();
                    loop.renderer.encoder=null;
                } catch (Exception e) {
                }
            }
            FileUtils.delete(new File(loop.renderer.outputPath));

        }

    }
}
