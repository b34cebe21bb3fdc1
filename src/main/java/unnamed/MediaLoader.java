/*
 * Holds an immutable empty default-header map and a process method with an empty body.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public class MediaLoader {
    public static final Map DEFAULT_HEADERS = Collections.emptyMap();

    public void process() {
    }
}
