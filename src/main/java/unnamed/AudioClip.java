package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;

/**
 * An MP3 file scanned into its MPEG audio frames (layer III). Cutting copies whole frames, so no
 * decoding or encoding is needed.
 */
public final class AudioClip {
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};

    public final File file;
    public int sampleRate;
    public int samplesPerFrame;
    public int frameCount;
    public int[] frameOffsets = new int[1024];
    public int[] frameLengths = new int[1024];

    private AudioClip(File file) {
        this.file = file;
    }

    /**
     * Returns null when the file cannot be read, holds no MP3 frames, or the listener stops the
     * scan.
     */
    public static AudioClip create(String path, AudioProgressListener listener) {
        try {
            AudioClip clip = new AudioClip(new File(path));
            byte[] data = Files.readAllBytes(clip.file.toPath());
            if (!clip.scan(data, listener) || clip.frameCount == 0) {
                return null;
            }
            return clip;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final int getSampleRate() {
        return sampleRate;
    }

    public final int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    /**
     * Length in bytes of the frame whose 4-byte header starts at offset i, or 0 if none does.
     * Sets the clip's sample rate and samples per frame from the header.
     */
    private int frameLength(byte[] data, int i) {
        if (i + 4 > data.length || (data[i] & 0xFF) != 0xFF || (data[i + 1] & 0xE0) != 0xE0) {
            return 0;
        }
        int version = (data[i + 1] >> 3) & 3; // 0 = 2.5, 2 = 2, 3 = 1
        int layer = (data[i + 1] >> 1) & 3; // 1 = layer III
        int bitrateIndex = (data[i + 2] >> 4) & 15;
        int rateIndex = (data[i + 2] >> 2) & 3;
        int padding = (data[i + 2] >> 1) & 1;
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return 0;
        }
        int rate = SAMPLE_RATES_V1[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
        sampleRate = rate;
        samplesPerFrame = version == 3 ? 1152 : 576;
        return (version == 3 ? 144 : 72) * bitrate / rate + padding;
    }

    private boolean scan(byte[] data, AudioProgressListener listener) {
        int i = 0;
        // An ID3v2 tag: "ID3", version, flags, then a 28-bit size without the 10-byte header.
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            i = 10 + (((data[6] & 0x7F) << 21) | ((data[7] & 0x7F) << 14) | ((data[8] & 0x7F) << 7) | (data[9] & 0x7F));
            if ((data[5] & 0x10) != 0) {
                i += 10;
            }
        }
        int lastReport = 0;
        while (i + 4 <= data.length) {
            int length = frameLength(data, i);
            // A frame counts only if another frame or the end of the data follows it.
            if (length < 4 || i + length > data.length
                    || (i + length + 4 <= data.length && frameLength(data, i + length) == 0 && (data[i + length] != 'T' || data[i + length + 1] != 'A' || data[i + length + 2] != 'G'))) {
                i++;
                continue;
            }
            frameLength(data, i);
            if (frameCount == 0 && isInfoFrame(data, i, length)) {
                // The Xing/Info header frame describes the whole file and carries no audio.
                i += length;
                continue;
            }
            if (frameCount == frameOffsets.length) {
                frameOffsets = java.util.Arrays.copyOf(frameOffsets, frameCount * 2);
                frameLengths = java.util.Arrays.copyOf(frameLengths, frameCount * 2);
            }
            frameOffsets[frameCount] = i;
            frameLengths[frameCount] = length;
            frameCount++;
            i += length;
            if (listener != null && i - lastReport > 65536) {
                lastReport = i;
                if (!listener.reportProgress((double) i / data.length)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isInfoFrame(byte[] data, int start, int length) {
        int end = Math.min(start + Math.min(length, 64), data.length) - 4;
        for (int k = start + 4; k <= end; k++) {
            if ((data[k] == 'X' && data[k + 1] == 'i' && data[k + 2] == 'n' && data[k + 3] == 'g')
                    || (data[k] == 'I' && data[k + 1] == 'n' && data[k + 2] == 'f' && data[k + 3] == 'o')) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes count frames from startFrame on (clamped to the clip) to output, replacing it.
     */
    public final void writeFrames(File output, int startFrame, int count) throws IOException {
        int start = Math.max(0, Math.min(startFrame, frameCount));
        int end = Math.max(start, Math.min(startFrame + count, frameCount));
        try (RandomAccessFile input = new RandomAccessFile(file, "r");
             FileOutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[4096];
            for (int f = start; f < end; f++) {
                if (frameLengths[f] > buffer.length) {
                    buffer = new byte[frameLengths[f]];
                }
                input.seek(frameOffsets[f]);
                input.readFully(buffer, 0, frameLengths[f]);
                out.write(buffer, 0, frameLengths[f]);
            }
        }
    }
}
