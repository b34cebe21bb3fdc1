/*
 * Rejects every key version except 0 with a GeneralSecurityException that names the version found.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class Validators {
    /** Only version 0 keys are supported. */
    public static void validateVersion(int version) throws GeneralSecurityException {
        if (version != 0) {
            throw new GeneralSecurityException("key has version " + version + "; only keys with version 0 are supported");
        }
    }
}
