package unnamed;

import java.io.IOException;

/**
 * Sample source contract: a readiness check, deferred error reporting, reading samples into a
 * buffer, and skipping forward.
 */
public interface MediaSampleStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatInput formatHolder, SampleBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
