/*
 * Mutable per-timeline state with separate audio and video QueueState objects, and lastPositionUs
 * starts at Long.MIN_VALUE + 1 rather than 0.
 */
package unnamed;

public final class TimelineState {
    public QueueState audioQueue;
    public boolean ended;
    public long lastPositionUs;
    public int repeatCount;
    public QueueState videoQueue;

    public TimelineState() {
        this.audioQueue = new QueueState();
        this.videoQueue = new QueueState();
        this.lastPositionUs = -9223372036854775807L;
    }
}
