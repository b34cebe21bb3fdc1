/*
 * Abstract key manager: subclasses name the key type and material type, supply a factory, parse
 * keys from bytes and validate them. The constructor keeps neither argument.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class KeyManagerBase {
    public KeyManagerBase(Class keyClass, Object primitiveFactory) {
    }

    public abstract String getKeyType();

    public abstract KeyFactoryBase keyFactory();

    public abstract int keyMaterialType();

    public abstract ProtoMessage parseKey(ByteString bytes) throws InvalidProtoException;

    public abstract void validateKey(ProtoMessage key) throws GeneralSecurityException;
}
