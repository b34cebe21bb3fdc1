/*
 * Reads a gradient value from a token reader at a given scale, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueParser {
    Object readGradient(TokenReader reader, float scale) throws IOException;
}
