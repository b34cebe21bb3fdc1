/*
 * Bundles a callback executor, a fetcher and a scheduled executor service in public fields.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class AdLoadScheduler {
    public Executor callbackExecutor;
    public AdFetcher fetcher;
    public ScheduledExecutorService timeoutExecutor;
}
