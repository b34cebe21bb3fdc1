package unnamed;

import java.io.InputStream;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.Frame;

/** Decodes the music for the saved video (javacv's grabber over the song's stream). */
public class MediaInput extends FFmpegFrameGrabber {

    public MediaInput(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Grabs the next audio frame only: songs may carry cover art as a video stream, and the
     * caller treats every result as audio.
     */
    public Frame grabFrame(boolean doAudio, boolean doProcessing) throws FFmpegFrameGrabber.Exception {
        return grabFrame(doAudio, false, doProcessing, false);
    }
}
