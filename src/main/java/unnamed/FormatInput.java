/*
 * Mutable holder of a single TrackFormat, null until a caller assigns one.
 */
package unnamed;

public class FormatInput {
    public TrackFormat format;
}
