/*
 * Combines the AEAD primitives of a PrimitiveEntrySet into one. encrypt uses only the primary
 * entry and puts that entry's output prefix before its ciphertext. decrypt first takes the entries
 * registered under the ciphertext's first five bytes and tries each on the remaining bytes. It
 * then tries the entries under KeysetUtil.NO_PREFIX on the whole ciphertext. A monitored set makes
 * the constructor fetch the shared monitoring client and create loggers.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public final class AeadWrapper implements AeadPrimitive {
    public final PrimitiveEntrySet primitiveSet;

    public AeadWrapper(PrimitiveEntrySet entrySet) {
        this.primitiveSet = entrySet;
        if (entrySet.isMonitored()) {
            MonitorClient client = MonitorRegistry.shared.getClient();
            KeysetUtil.describeKeyset(entrySet);
            client.createLogger();
            client.createLogger();
        }
    }

    @Override // unnamed.AeadPrimitive
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The first five bytes select the candidate keys.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] payload = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            // Entries are tried in list order and the first successful decryption is returned; a
            // failure is logged and the next entry is tried.
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) this.primitiveSet.entriesForPrefix(prefix)) {
                try {
                    byte[] plaintext = ((AeadPrimitive) entry.primitive).decrypt(payload, associatedData);
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    AeadWrapping.logger.logp(Level.INFO, "com.google.crypto.tink.aead.AeadWrapper$WrappedAead", "decrypt", "ciphertext prefix matches a key, but cannot decrypt: ".concat(e.toString()));
                }
            }
        }
        // Also reached when every prefixed entry failed or the ciphertext is five bytes or
        // shorter. Failures here are swallowed, so callers only see the generic error below.
        Iterator it = ((List<PrimitiveEntry>) this.primitiveSet.entriesForPrefix(KeysetUtil.NO_PREFIX)).iterator();
        while (it.hasNext()) {
            try {
                return ((AeadPrimitive) ((PrimitiveEntry) it.next()).primitive).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException ignored) {
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }

    @Override // unnamed.AeadPrimitive
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        PrimitiveEntrySet entrySet = this.primitiveSet;
        try {
            PrimitiveEntry primary = (PrimitiveEntry) entrySet.primary;
            byte[][] parts = new byte[2][];
            parts[0] = primary.getOutputPrefix();
            parts[1] = ((AeadPrimitive) primary.primitive).encrypt(plaintext, associatedData);
            byte[] result = ByteArrays.concat(parts);
            return result;
        } catch (GeneralSecurityException e) {
            throw e;
        }
    }
}
