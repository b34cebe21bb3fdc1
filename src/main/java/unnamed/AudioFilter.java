package unnamed;

import org.bytedeco.javacv.FFmpegFrameFilter;

/** The audio filter graph (fade-out of each music clip) run between the grabber and the encoder. */
public class AudioFilter extends FFmpegFrameFilter {

    public AudioFilter(String afilters, int audioChannels) {
        super(afilters, audioChannels);
    }
}
