/*
 * Holds one process-wide, mutable raw List shared through a static final field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SharedState {
    public static final List items = new ArrayList();
}
