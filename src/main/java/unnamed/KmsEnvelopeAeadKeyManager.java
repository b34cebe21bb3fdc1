/*
 * Key manager for the KmsEnvelopeAeadKey type URL, built from the u2 class and an
 * EnvelopePrimitiveFactory. It supplies an EnvelopeKeyFactory, parses serialized keys with
 * ParseRegistry.EMPTY, and validates a key by passing y()'s result to Validators.validateVersion.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KmsEnvelopeAeadKeyManager extends KeyManagerBase {
    public KmsEnvelopeAeadKeyManager() {
        super(com.google.android.gms.internal.ads.u2.class, new EnvelopePrimitiveFactory());
    }

    @Override // unnamed.KeyManagerBase
    public final KeyFactoryBase keyFactory() {
        return new EnvelopeKeyFactory();
    }

    @Override // unnamed.KeyManagerBase
    public final int keyMaterialType() {
        return 5;
    }

    @Override // unnamed.KeyManagerBase
    public final ProtoMessage parseKey(ByteString byteString) throws InvalidProtoException {
        return com.google.android.gms.internal.ads.u2.B(byteString, ParseRegistry.EMPTY);
    }

    @Override // unnamed.KeyManagerBase
    public final String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
    }

    @Override // unnamed.KeyManagerBase
    public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
        // A key that is not a u2 fails the cast with ClassCastException rather than
        // GeneralSecurityException.
        Validators.validateVersion(((com.google.android.gms.internal.ads.u2) key).y());
    }
}
