/*
 * Copies a TrackFormat's encoder delay and padding into mutable fields at construction.
 */
package unnamed;

public class FormatBuilder {
    public int encoderDelay;
    public int encoderPadding;

    public FormatBuilder(TrackFormat format) {
        this.encoderDelay = format.encoderDelay;
        this.encoderPadding = format.encoderPadding;
    }
}
