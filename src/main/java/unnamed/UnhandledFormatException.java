/*
 * A checked exception whose message gives the rejected format's sample rate, channel count and
 * encoding.
 */
package unnamed;

public class UnhandledFormatException extends Exception {
    public UnhandledFormatException(AudioFormatInfo format) {
        super("Unhandled format: " + format.sampleRate + " Hz, " + format.channelCount + " channels, encoding " + format.encoding);
    }
}
