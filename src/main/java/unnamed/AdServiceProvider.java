/*
 * Factory that builds an AdService from the two AdSettings configurations, a ServiceBinder made
 * from the context source's context and scheduled executor, and a Provider wrapping the executor
 * source. The constructor stores the registry context and scheduler providers, but get() does not
 * read them.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.common.internal.Preconditions;

public final class AdServiceProvider implements Factory {
  public final ProviderSource contextProvider;
  public final ProviderSource contextSource;
  public final ProviderSource executorSource;
  public final ProviderSource schedulerProvider;

  @Override
  public final AdService get() {
    AdConfig primary = AdSettings.PRIMARY;
    // Both configurations must be non-null, or checkNotNull throws before anything is built.
    Preconditions.checkNotNull(primary);
    AdConfig secondary = AdSettings.SECONDARY;
    Preconditions.checkNotNull(secondary);

    // The source's provider must be a ContextHolder, or this cast throws ClassCastException.
    ContextSource source = (ContextSource) this.contextSource;
    Context context = ((ContextHolder) source.provider).context;
    ScheduledExecutorService schedulerService = (ScheduledExecutorService) source.executor.get();

    ServiceBinder binder = new ServiceBinder(context, schedulerService);
    Provider executor = ProviderUtils.wrap(this.executorSource);

    return new AdService(primary, secondary, binder, executor);
  }

  public AdServiceProvider(ContextSource contextSource, ExecutorSource executorSource)
  {
    ProviderSource ctx = ProviderRegistry.CONTEXT_PROVIDER;
    SchedulerProvider sch = SchedulerRegistry.SCHEDULER_PROVIDER;

    this.contextProvider = ctx;
    this.schedulerProvider = sch;

    this.contextSource = contextSource;
    this.executorSource = executorSource;
  }
}
