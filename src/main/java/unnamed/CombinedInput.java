/*
 * An ExtractorInput whose constructor takes a byte source, a head length and a tail input, storing
 * none.
 */
package unnamed;

public class CombinedInput implements ExtractorInput {
    public CombinedInput(ByteArraySource head, int headLength, ExtractorInput tail) {
    }
}
