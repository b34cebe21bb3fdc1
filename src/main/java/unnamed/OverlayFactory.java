/*
 * Builds a new Overlay on each zzb call from four injected providers and the shared AdConfig held
 * in AdSettings.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;

public final class OverlayFactory implements Factory {
    public final Provider5 contextProvider;
    public final Provider5 uxProvider;
    public final Provider5 tiProvider;
    public final Provider5 viewGroupProvider;

    /**
     * The parameter order differs from the field order: the executor provider comes first, the
     * context provider second.
     */
    public OverlayFactory(Provider5 uxExecutorModule, ContextProvider contextModule, Provider5 topInsetSourceModule, Provider5 topInsetViewGroup) {
        this.uxProvider = uxExecutorModule;
        this.contextProvider = contextModule;
        this.tiProvider = topInsetSourceModule;
        this.viewGroupProvider = topInsetViewGroup;
    }

    @Override
    public final Object zzb() {
        TaskExecutor executor = (TaskExecutor) this.uxProvider.zzb();

        AdConfig config = AdSettings.config;
        // AdSettings.config must already be set; otherwise checkNotNull throws
        // NullPointerException.
        Preconditions.checkNotNull(config);

        // These providers are cast to concrete types, so passing any other Provider5
        // implementation fails with ClassCastException here.
        Context context = ((ContextProvider) contextProvider).getContext();
        TopInsetSource source = ((TopInsetModule) tiProvider).get();
        ViewGroup viewGroup = (ViewGroup) ((ViewGroupSource) viewGroupProvider).holder.view;
        return new Overlay(executor, config, context, source, viewGroup);
    }
}
