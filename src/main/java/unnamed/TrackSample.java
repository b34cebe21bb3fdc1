package unnamed;

/**
 * A mutable holder that ties a buffer, format and track to one timestamp.
 */
public final class TrackSample {

    public BufferHolder buffer;
    public FormatHolder format;
    public TrackHolder track;
    public long timestamp;
}
