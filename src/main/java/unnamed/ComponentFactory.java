/*
 * Builds one of two components on each get call, chosen by the kind fixed at construction. Kind 0
 * pulls a DefaultSource and a FlaggedSource from the first and third providers and wraps one of
 * them, together with the shared AdConfig, in a SourceComponent according to a runtime flag. Any
 * other kind builds a ContextComponent from the AdConfig, a context from the second provider and
 * options from the third.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.internal.client.zzba;

/**
 * Bu sınıf türüne göre bileşen oluşturan bir fabrikadır
 */
public final class ComponentFactory implements Factory {
    public final int kind;
    public final Provider5 first;
    public final Provider5 second;
    public final Provider5 third;

    /**
     * The factory goes into the second slot and is later cast to ContextProvider, so for any kind
     * other than 0 it must implement that interface.
     */
    public ComponentFactory(Provider5 firstProvider, Factory factory, Provider5 thirdProvider, int kind) {
        this.kind = kind;
        this.first = firstProvider;
        this.second = factory;
        this.third = thirdProvider;
    }

    @Override
    public final Object get() {
        Flag flag = null;
        Provider5 thirdProvider = this.third;

        switch (this.kind) {
            default:
                AdConfig defaultConfig = AdSettings.adConfig;
                // Both branches fail with NullPointerException if AdSettings has no config yet.
                Preconditions.checkNotNull(defaultConfig);
                Context context = ((ContextProvider) this.second).getContext();
                Options options = ((OptionsProvider) thirdProvider).getOptions();
                return new ContextComponent(defaultConfig, context, options);

            case 0:
                DefaultSource source = (DefaultSource) this.first.get();
                AdConfig config = AdSettings.adConfig;
                Preconditions.checkNotNull(config);
                // Both sources are fetched before the flag is read, so both providers are invoked
                // even though only one result is used.
                FlaggedSource flaggedSource = (FlaggedSource) thirdProvider.get();

                flag = Flags.useFlaggedSource;
                // The flag is read from the shared flag store on every call; true selects the
                // flagged source and false the default one.
                boolean state = (Boolean) zzba.zzc().a(flag);
                SourceComponent component;

                if (state) {
                    component = new SourceComponent(flaggedSource, config);
                } else {
                    component = new SourceComponent(source, config);
                }

                return component;
        }
    }
}
