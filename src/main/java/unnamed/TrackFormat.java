/*
 * Copies encoder delay and padding from a FormatBuilder into immutable int fields at construction.
 */
package unnamed;

public class TrackFormat {
    public final int encoderDelay;
    public final int encoderPadding;

    public TrackFormat(FormatBuilder builder) {
        this.encoderDelay = builder.encoderDelay;
        this.encoderPadding = builder.encoderPadding;
    }
}
