/*
 * Rebuilds 16-bit PCM frames from a chosen set and order of input channels. onConfigure checks
 * channelMap against the input format and reports a new output format only when the mapping
 * changes the channel count or order. flush copies channelMap into pendingChannelMap, and
 * queueInput uses that copy for every frame; reset clears both maps.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends AudioProcessorBase {
    @Nullable
    public int[] channelMap;
    @Nullable
    public int[] pendingChannelMap;

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] outputMap = this.pendingChannelMap;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is the input frame count times the output frame size; e.g. 16 bytes of
        // 4-byte stereo frames mapped to one channel gives 16 / 4 * 2 = 8 bytes.
        ByteBuffer outputBuffer = replaceOutputBuffer((limit - position) / inputAudioFormat.bytesPerFrame * this.outputAudioFormat.bytesPerFrame);
        while (position < limit) {
            for (int channel : outputMap) {
                // Each sample is two bytes, so channel c sits at byte 2c from the frame start;
                // channel 1 of a frame at position 8 is read at 10.
                outputBuffer.putShort(byteBuffer.getShort(channel + channel + position));
            }
            position += inputAudioFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final AudioFormatInfo onConfigure(AudioFormatInfo audioFormatInfo) throws UnhandledFormatException {
        int[] mapping = this.channelMap;
        if (mapping == null) {
            // With no mapping set, no output format is produced.
            return AudioFormatInfo.NOT_SET;
        }
        if (audioFormatInfo.encoding != 2) {
            throw new UnhandledFormatException(audioFormatInfo);
        }
        int length = mapping.length;
        int inputChannelCount = audioFormatInfo.channelCount;
        // changed stays false only for an identity mapping of the same width, such as {0, 1} on
        // stereo; {1, 0} or {0} yield a new format with mapping.length channels.
        boolean changed = inputChannelCount != length;
        int index = 0;
        while (true) {
            if (index >= mapping.length) {
                return changed ? new AudioFormatInfo(audioFormatInfo.sampleRate, mapping.length, 2) : AudioFormatInfo.NOT_SET;
            }
            int channel = mapping[index];
            // A mapping that names a channel the input does not have is rejected.
            if (channel >= inputChannelCount) {
                throw new UnhandledFormatException(audioFormatInfo);
            }
            changed |= channel != index;
            index++;
        }
    }

    @Override
    public final void flush() {
        // The configured map takes effect for queueInput only from this point on.
        this.pendingChannelMap = this.channelMap;
    }

    @Override
    public final void reset() {
        this.pendingChannelMap = null;
        this.channelMap = null;
    }
}
