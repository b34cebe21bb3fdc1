/*
 * Starts one ad fetch when run. The scheduler's fetcher loads for the given connector and request,
 * and the result is bounded by the request's load timeout in seconds on the scheduler's timeout
 * executor. The outcome goes to a DispatchingCallback on the callback executor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedLoadRunnable implements Runnable{
  public final AdLoadScheduler owner;
  public final ConnectorApi context;
  public final AdLoadRequest request;

  @Override
  public final void run() {
    AdLoadScheduler scheduler = this.owner;
    AdFetcher adFetcher = scheduler.fetcher;
    ConnectorApi adContext = this.context;
    AdLoadRequest adRequest = this.request;

    FutureUtils.addCallback(
        FutureUtils.withTimeout(
            adFetcher.fetch(adContext, adRequest),
            adRequest.loadTimeoutSeconds,
            TimeUnit.SECONDS,
            scheduler.timeoutExecutor),
        new DispatchingCallback(4, scheduler),
        scheduler.callbackExecutor);
  }

  public TimedLoadRunnable(AdLoadScheduler owner, ConnectorApi context, AdLoadRequest request)  {
    this.owner = owner;
    this.context = context;
    this.request = request;
  }
}
