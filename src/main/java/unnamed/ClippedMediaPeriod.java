/*
 * Holds an end time in microseconds; its two queries return fixed zero and false.
 */
package unnamed;

public class ClippedMediaPeriod {
    public long endTimeUs;

    public long getBufferedPositionUs() {
        return 0;
    }

    public boolean isPendingInitialDiscontinuity() {
        return false;
    }
}
