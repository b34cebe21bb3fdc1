/*
 * Lets callers create a symbolic link without declaring IOException; any throwable from
 * Files.createSymbolicLink propagates unchanged.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class FileLinks {
    public static void createSymbolicLink(final Path link, final Path target, final FileAttribute[] attributes) {
        try {
            Files.createSymbolicLink(link, target, attributes);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only gives the catch block
            // a terminating statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
