package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An audio processor that writes its output into a buffer it owns. */
public abstract class AudioProcessorBase {
    public AudioFormatInfo inputAudioFormat = AudioFormatInfo.NOT_SET;
    public AudioFormatInfo outputAudioFormat = AudioFormatInfo.NOT_SET;
    private ByteBuffer outputBuffer = ByteBuffer.allocate(0).order(ByteOrder.nativeOrder());

    public abstract AudioFormatInfo onConfigure(AudioFormatInfo inputAudioFormat) throws UnhandledFormatException;

    public abstract void queueInput(ByteBuffer inputBuffer);

    public void flush() {
    }

    public void reset() {
    }

    /** Returns an empty output buffer of at least {@code size} bytes. */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (outputBuffer.capacity() < size) {
            outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }
        return outputBuffer;
    }
}
