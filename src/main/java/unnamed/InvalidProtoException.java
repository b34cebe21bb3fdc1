/*
 * A checked IOException subtype, declared as thrown by KeyManagerBase.parseKey.
 */
package unnamed;

import java.io.IOException;

public class InvalidProtoException extends IOException {
}
