package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.android.gms.ads.nonagon.signalgeneration.zzag;
import com.google.android.gms.ads.nonagon.signalgeneration.zzg;
import com.google.android.gms.ads.nonagon.signalgeneration.zzh;

/**
 * Two roles chosen by constructor: builder for the generation scope, or a provider picking an
 * InstallBackend. Fields hold different types per role, so get() works only on provider-built
 * instances and zzc only on component-built ones.
 */
public final class SignalComponentBuilder implements zzg, Provider3 {
    public final Object component;
    public Object defaultProvider;
    public Object testingProvider;

    public SignalComponentBuilder(SignalGenerationComponent signalGenerationComponent) {
        this.component = signalGenerationComponent;
    }

    @Override
    public final zzg zza(RequestParams requestParams) {
        this.defaultProvider = requestParams;
        return this;
    }

    @Override
    public final zzg zzb(zzag zzagValue) {
        this.testingProvider = zzagValue;
        return this;
    }

    @Override
    public final zzh zzc() {
        // zzc requires both zza and zzb to have been called first.
        Preconditions.checkSet((RequestParams) this.defaultProvider, RequestParams.class);
        Preconditions.checkSet((zzag) this.testingProvider, zzag.class);
        return new SignalGenerationScope((SignalGenerationComponent) this.component, (zzag) this.testingProvider, new ScopeDefaults(), (RequestParams) this.defaultProvider);
    }

    public SignalComponentBuilder(ContextProvider contextProvider, Provider3 provider3, Provider3 provider32) {
        this.component = contextProvider;
        this.defaultProvider = provider3;
        this.testingProvider = provider32;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) ((Provider3) this.component)).context();
        LazyValue defaultLazy = LazyValues.lazy((Provider3) this.defaultProvider);
        LazyValue testingLazy = LazyValues.lazy((Provider3) this.testingProvider);
        String string = null;
        try {
            // 128 is PackageManager.GET_META_DATA; without it metaData would be absent. A null
            // metaData bundle leaves string null.
            BaseBundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null) {
                string = bundle.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Picks the testing backend only when "local_testing_dir" meta-data exists; a missing
        // package or key falls back to the default backend.
        InstallBackend backend = string == null ? (InstallBackend) defaultLazy.get() : (InstallBackend) testingLazy.get();
        Checks.checkNotNull(backend);
        return backend;
    }
}
