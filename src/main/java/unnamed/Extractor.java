/*
 * Base whose init ignores the output and whose sniff always returns false.
 */
package unnamed;

import java.io.IOException;

public class Extractor {
    public void init(ExtractorOutput output) {
    }

    public boolean sniff(ExtractorInputReader input) throws IOException {
        return false;
    }
}
