package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Kind 0 turns a SignalInput into a signal via the SignalProvider payload; any other kind builds
 * and runs a signal pipeline from a SignalTaskContext.
 */
public final class TaskDispatcher implements Transformer {
	public final int kind;
	public final Object payload;

	public TaskDispatcher(int what, Object obj) {
		this.kind = what;
		this.payload = obj;
	}

	@Override
	public final Cursor2 apply(Object argonium) {
		switch (kind) {
			case 0:
				return ((SignalProvider) payload).createSignal((SignalInput) argonium);

			default:
				final SignalTaskContext signalTaskContext = (SignalTaskContext) payload;
				// The input is not used on this path.
				argonium = (Void) argonium;

				final SignalGenerationComponent component6 = signalTaskContext.component;
				final ModuleComponent moduleAspect = component6.module;
				final Context context = (Context) moduleAspect.appContext;

				// The app context, default config and ad unit id must be non-null; these checks
				// all run before the runner is built.
				Preconditions.checkNotNull(context);

				final AdConfig aConfig = AdSettings.defaultConfig;
				Preconditions.checkNotNull(aConfig);
				final AdRequestInfo adRequestInfo = signalTaskContext.requestInfo;
				Preconditions.checkNotNull(adRequestInfo.requestConfig.adUnitId);

				final Provider executors = component6.executors;
				final QueueHolder queueHolder0 = new QueueHolder();
				final ScheduledExecutorService executorProvider0 = (ScheduledExecutorService) executors.get();
				final DelayedTask task0 = new DelayedTask(queueHolder0, 0L, executorProvider0);

				final ScheduledExecutorService executorProvider1 = (ScheduledExecutorService) executors.get();
				Preconditions.checkNotNull((Context) moduleAspect.appContext);
				final ExecutorFacade executorFacade1 = new ExecutorFacade(executorProvider1);
				final ScheduledExecutorService executorProvider2 = (ScheduledExecutorService) executors.get();
				final FlagKey signalTimeoutFlag = SignalFlags.SIGNAL_TIMEOUT;

				// The timeout flag must hold a Long, or the cast throws; it sets task1's delay,
				// while the other tasks use 0.
				final long timeout = (Long) zzba.zzc().getFlag(signalTimeoutFlag);
				final DelayedTask task1 = new DelayedTask(executorFacade1, timeout, executorProvider2);

				final SignalCollector signalCollector5 = new SignalCollector();
				final Context contextX = (Context) moduleAspect.appContext;
				Preconditions.checkNotNull(contextX);
				final ScheduledExecutorService executorProviderX = (ScheduledExecutorService) executors.get();
				final int adFormatX = adRequestInfo.adFormat;
				final RequestConfig requestConfig = adRequestInfo.requestConfig;
				final boolean flagOne = requestConfig.flagOne;
				final boolean flagTwo = requestConfig.flagTwo;
				final SignalFetcher signalFetcher0 = new SignalFetcher(signalCollector5, contextX, executorProviderX, aConfig, adFormatX, flagOne, flagTwo);
				final ScheduledExecutorService executorProviderZ = (ScheduledExecutorService) executors.get();
				final DelayedTask task6 = new DelayedTask(signalFetcher0, 0L, executorProviderZ);

				final SignalListener signalListener7 = new SignalListener(aConfig);
				final ScheduledExecutorService executorProviderY = (ScheduledExecutorService) executors.get();
				final DelayedTask task8 = new DelayedTask(signalListener7, 0L, executorProviderY);

				Preconditions.checkNotNull(contextX);
				final String aName = requestConfig.adUnitId;
				Preconditions.checkNotNull(aName);

				final SignalParser sp7 = new SignalParser(aConfig);
				// Six source slots, all filled below: config, names list, key name, two Fx items,
				// and the component's extra source at index 4.
				final ItemSource[] itemSources = new ItemSource[6];

				Preconditions.checkNotNull(contextX);
				itemSources[0] = new ConfigItem(aConfig);

				final List names = requestConfig.names;
				Preconditions.checkNotNull(names);
				itemSources[1] = new ListItem(aConfig, names);

				final String ayName = requestConfig.keyName;
				Preconditions.checkNotNull(ayName);
				itemSources[2] = new KeyItem(aConfig, ayName);

				Preconditions.checkNotNull(contextX);

				// fxProvider is asked once per Fx item, for slots 3 and 5.
				final Provider fxProvider = component6.fxProvider;
				final FxSource fxSource = (FxSource) fxProvider.get();
				final ScheduledExecutorService executorProvider11 = (ScheduledExecutorService) executors.get();
				final String aName2 = requestConfig.adUnitId;
				Preconditions.checkNotNull(aName2);
				itemSources[3] = new FxItem(fxSource, executorProvider11, aConfig);

				itemSources[4] = (ItemSource) component6.extraSource.get();

				Preconditions.checkNotNull(requestConfig.adUnitId);

				final FxSource fxSource12 = (FxSource) fxProvider.get();
				final ScheduledExecutorService executorProvider12 = (ScheduledExecutorService) executors.get();
				itemSources[5] = new FxItem2(fxSource12, executorProvider12, aConfig);

				final RendererContext ctx14 = RendererContext.of(
						task0,
						task1,
						task6,
						task8,
						sp7,
						itemSources);

				// Loader and writer are fetched from their providers on every call.
				final SignalLoader loader = (SignalLoader) signalTaskContext.loaderProvider.get();

				final SignalWriter writer = (SignalWriter) component6.writerProvider.get();

				final SignalRunner runner = new SignalRunner(context, aConfig, ctx14, loader, writer);

				// The runner starts from an empty JSON object, and its cursor is returned
				// unchanged.
				JSONObject obj = new JSONObject();
				Cursor2 cursor = runner.run(obj);

				return cursor;
		}
	}
}
