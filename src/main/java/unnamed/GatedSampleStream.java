/*
 * Gates another MediaSampleStream by a ClippedMediaPeriod: while timing reports a pending initial
 * discontinuity, isReady is false and skipData and readData return -3 without calling the
 * delegate. After that, readData adjusts encoder padding on -5 results and, once timing.endTimeUs
 * is set, cuts the stream there with a single flagged end buffer.
 */
package unnamed;

import java.io.IOException;

public final class GatedSampleStream implements MediaSampleStream {
    public final MediaSampleStream delegate;
    public final ClippedMediaPeriod timing;

    /**
     * Once true, readData answers -4 with flags 4 and never calls the delegate again; nothing here
     * resets it.
     */
    public boolean endOfStreamSent;

    public GatedSampleStream(ClippedMediaPeriod timing, MediaSampleStream delegate) {
        this.timing = timing;
        this.delegate = delegate;
    }



    @Override
    public final void maybeThrowError() throws IOException {
        delegate.maybeThrowError();
    }



    @Override
    public final boolean isReady() {
        return !timing.isPendingInitialDiscontinuity() && delegate.isReady();
    }

    @Override
    public final int skipData(long positionUs) {
        if (timing.isPendingInitialDiscontinuity()) {
            return -3;
        }
        return delegate.skipData(positionUs);
    }

    @Override
    public final int readData(FormatInput formatHolder, SampleBuffer buffer, int readFlags) {
        if (timing.isPendingInitialDiscontinuity()) {
            return -3;
        }
        if (endOfStreamSent) {
            buffer.flags = 4;
            return -4;
        }
        int result = delegate.readData(formatHolder, buffer, readFlags);
        if (result == -5) {
            TrackFormat format = formatHolder.format;
            int encoderPadding = format.encoderPadding;
            int encoderDelay = format.encoderDelay;
            // Example: delay 529 and padding 1152 with an end time set rebuild the format as delay
            // 529, padding 0; with endTimeUs at Long.MIN_VALUE both values are copied unchanged.
            // If both are zero the format is left as read.
            if (encoderDelay != 0 || encoderPadding != 0) {
                // drop the padding when the stream is clipped at its end
                if (timing.endTimeUs != Long.MIN_VALUE) {
                    encoderPadding = 0;
                }
                FormatBuilder formatBuilder = new FormatBuilder(format);
                formatBuilder.encoderDelay = encoderDelay;
                formatBuilder.encoderPadding = encoderPadding;
                formatHolder.format = new TrackFormat(formatBuilder);
            }
            return -5;
        }
        long endTimeUs = timing.endTimeUs;
        // Long.MIN_VALUE means no clip end, so every result passes. Otherwise the stream ends on a
        // -4 sample with timeUs at or past the end (end 5000000 and sample 5000000 ends it), or on
        // -3 when timing's buffered position is Long.MIN_VALUE and the buffer is not waiting for
        // keys.
        if (endTimeUs == Long.MIN_VALUE
                || !(result == -4 && buffer.timeUs >= endTimeUs)
                && !(
                result == -3
                        && timing.getBufferedPositionUs() == Long.MIN_VALUE
                        && !buffer.waitingForKeys)) {
            return result;
        }
        buffer.clear();
        buffer.flags = 4;
        endOfStreamSent = true;
        return -4;
    }
}
