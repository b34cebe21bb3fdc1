/*
 * Its constructor accepts a context and a service config but stores neither.
 */
package unnamed;

import android.content.Context;

public class ContextService {
    public ContextService(Context context, ServiceConfig config) {
    }
}
