/*
 * Keeps the starting position given to the constructor; peekPosition starts at zero.
 */
package unnamed;

public class ExtractorInputReader {
    public long position;
    public int peekPosition;

    public ExtractorInputReader(ExtractorInput input, long position, long length) {
        this.position = position;
    }
}
