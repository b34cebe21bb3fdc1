/*
 * Builds a throwaway media folder for tests. make writes solid-colour JPEG photos split between a
 * Camera and a Trips subfolder, each with a modification time one minute apart. It then optionally
 * calls writeSong, which encodes a sine-tone MP3 through FFmpegFrameRecorder. COLORS is public so
 * tests can predict each photo's colour from its index.
 */
package jalvomex.slideshow.photovideomakerwithsong.photovideomakerwithmusic.musicvideomaker;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.javacv.FFmpegFrameRecorder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ShortBuffer;

import javax.imageio.ImageIO;

/** Makes the input a user would have on the device: photos in two albums and a song. */
public final class TestMedia {

    /**
     * Photo i is filled with COLORS[i % 8], so beyond eight photos the colours repeat; tests read
     * COLORS[n].getRGB() as the expected pixel.
     */
    public static final Color[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
            Color.MAGENTA, Color.CYAN, Color.ORANGE, Color.PINK};

    /** Writes count photos (Camera/photo0.jpg ...; every third one in Trips/) and Music/song.mp3. */
    public static File make(File folder, int count, double songSeconds) throws Exception {
        File camera = new File(folder, "Camera");
        File trips = new File(folder, "Trips");
        File music = new File(folder, "Music");
        camera.mkdirs();
        trips.mkdirs();
        music.mkdirs();
        // Rounded down to a whole second; photo i gets now minus (count - i) minutes, so with
        // count 5 photo0 is 5 minutes old and photo4 1 minute, making index order the same as age
        // order.
        long now = System.currentTimeMillis() / 1000 * 1000;
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(COLORS[i % COLORS.length]);
            g.fillRect(0, 0, 320, 240);
            g.dispose();
            // Indices 2, 5, 8 and so on go to Trips and the rest to Camera; tests rebuild paths
            // with the same i % 3 == 2 rule.
            File file = new File(i % 3 == 2 ? trips : camera, "photo" + i + ".jpg");
            ImageIO.write(image, "jpg", file);
            file.setLastModified(now - (count - i) * 60_000L);
        }
        // A songSeconds of zero or less writes no song, leaving Music empty.
        if (songSeconds > 0) writeSong(new File(music, "song.mp3"), songSeconds);
        return folder;
    }

    /** A mono 44.1 kHz MP3 of a 440 Hz tone. */
    public static void writeSong(File file, double seconds) throws Exception {
        FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(file.getPath(), 1);
        recorder.setFormat("mp3");
        recorder.setAudioCodec(avcodec.AV_CODEC_ID_MP3);
        recorder.setSampleRate(44100);
        recorder.setAudioBitrate(128000);
        recorder.start();
        // One sample per 1/44100 s: 20 seconds gives 882,000 samples, and the cast drops any
        // fractional sample.
        short[] samples = new short[(int) (44100 * seconds)];
        for (int i = 0; i < samples.length; i++) {
            // Amplitude 8000, about a quarter of the short range, keeps the tone well clear of
            // clipping.
            samples[i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100.0));
        }
        // The whole buffer goes in one call at 44100 Hz on one channel; stop must come before
        // release so the file is finished before native resources are freed.
        recorder.recordSamples(44100, 1, ShortBuffer.wrap(samples));
        recorder.stop();
        recorder.release();
    }

    private TestMedia() {
    }
}
