/*
 * Holds one shared java.util.logging Logger named after the AeadWrapper class.
 */
package unnamed;

import java.util.logging.Logger;

public final class AeadWrapping {
    public static final Logger logger = Logger.getLogger(AeadWrapper.class.getName());
}
