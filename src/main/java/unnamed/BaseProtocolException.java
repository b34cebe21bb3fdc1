/*
 * IOException subclass for protocol errors; it carries only a message.
 */
package unnamed;

import java.io.IOException;

public class BaseProtocolException extends IOException {
    public BaseProtocolException(String message) {
        super(message);
    }
}
