package unnamed;

import org.bytedeco.javacv.FFmpegFrameRecorder;

/**
 * The MP4 writer of the save screen: javacv's recorder for one file, created without audio
 * channels; SlideshowRenderer.createEncoder sets the codec, size and audio through the setters.
 */
public class VideoEncoder extends FFmpegFrameRecorder {

    public VideoEncoder(String file) {
        super(file, 0);
    }
}
