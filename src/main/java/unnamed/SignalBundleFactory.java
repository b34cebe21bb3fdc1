/*
 * Assembles a SignalBundle from the primary and secondary AdConfig held in AdSettings, a new
 * AdRequestClientTask bound to the app Context, and the wrapped signal provider; each get() builds
 * fresh objects.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class SignalBundleFactory implements Factory {
  public final ProviderSource appProvider;
  public final ProviderSource contextProvider;
  public final ProviderSource configProvider;
  public final ProviderSource signalProvider;

  public SignalBundleFactory(AppComponent appProvider, ConfigComponent signalProvider) {
    this.contextProvider = ContextSources.DEFAULT;
    this.configProvider = ConfigSources.DEFAULT;
    this.appProvider = appProvider;
    this.signalProvider = signalProvider;
  }

  @Override // unnamed.Factory
  public final SignalBundle get() {
    AdConfig adConfig = AdSettings.primary;
    // Both configs must be set before get(); a null one makes checkNotNull throw
    // NullPointerException.
    Preconditions.checkNotNull(adConfig);
    AdConfig adConfig2 = AdSettings.secondary;
    Preconditions.checkNotNull(adConfig2);
    // appProvider is cast to AppComponent to reach its context source, so it must be one.
    Context context = (Context) ((AppComponent) appProvider).contextSource.get();
    AdRequestClientTask adRequestClientTask = new AdRequestClientTask(context);
    Provider provider = ProviderUtils.wrap(signalProvider);
    return new SignalBundle(adConfig, adConfig2, adRequestClientTask, provider);
  }
}
