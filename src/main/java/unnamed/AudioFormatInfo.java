/*
 * An immutable PCM stream format: sample rate, channel count, encoding code, and the bytes per
 * frame derived from them.
 */
package unnamed;

public class AudioFormatInfo {
    /**
     * -1 everywhere marks an unset format; bytesPerFrame is -1 too, because the encoding is not 2.
     */
    public static final AudioFormatInfo NOT_SET = new AudioFormatInfo(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;
    public final int bytesPerFrame;

    public AudioFormatInfo(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        // 16-bit PCM (encoding 2) takes two bytes per channel.
        this.bytesPerFrame = encoding == 2 ? channelCount * 2 : -1;
    }
}
