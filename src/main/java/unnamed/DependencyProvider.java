/*
 * Factory whose get builds one of three objects chosen by kind: 0 wraps an ExecutorApi from source
 * with an Executor from argument, 1 pairs the default config with an FxSource from argument, and
 * any other kind wraps a PlSource from source with the default executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Supplies a dependency.
 */
public final class DependencyProvider implements Factory {
	public final Object argument;
	public final Provider source;
	public final int kind;

	/**
	 * Fixes kind at 2, so get takes the default branch.
	 */
	public DependencyProvider(ArgumentHolder arg, Provider src) {
		this.kind = 2;
		this.argument = arg;
		this.source = src;
	}

	/**
	 * first becomes source and second becomes argument; kinds 0 and 1 read argument back as a
	 * Provider.
	 */
	public DependencyProvider(Provider first, Provider second, int kind) {
		super();
		this.kind = kind;
		this.source = first;
		this.argument = second;
	}

	@Override
	public final Object get() {
		int kind = this.kind;
		Object argument = this.argument;
		Provider source = this.source;

		switch (kind) {
			case 0:
				ExecutorApi api = (ExecutorApi) source.get();

				Executor executor = (Executor) ((Provider) argument).get();
				return new ExecutorWrapper(api, executor);

			case 1:
				AdConfig s = AdSettings.defaultConfig;
				// Fails with NullPointerException if the shared default config has not been set.
				Preconditions.checkNotNull(s);
				FxSource m = (FxSource) ((Provider) argument).get();
				return new ConfigFxSource(s, m);

			default:
				PlSource pl = (PlSource) source.get();
				return new ExecutorWrapper(pl, AdSettings.defaultExecutor);
		}
	}
}
