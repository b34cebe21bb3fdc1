/*
 * Constructed from an Android Context and a ScheduledExecutorService; it declares no other
 * members.
 */
package unnamed;

import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;

public class ServiceBinder {
    public ServiceBinder(Context context, ScheduledExecutorService scheduler) {
    }
}
