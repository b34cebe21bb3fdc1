package unnamed;

import com.google.android.gms.ads.internal.util.zzbo;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class MultiFactory implements Factory {
    public final Provider5 secondProvider;
    public final Provider5 thirdProvider;
    public final int providerId;
    public final Provider5 firstProvider;

    /**
     * providerId picks which object zzb builds, and what each provider must supply depends on that
     * choice.
     */
    public MultiFactory(Provider5 firstProvider, Provider5 secondProvider, Provider5 thirdProvider, int providerId) {
        this.providerId = providerId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object zzb() {
        int providerId = this.providerId;
        Provider5 secondProvider = this.secondProvider;
        Provider5 thirdProvider = this.thirdProvider;
        Provider5 firstProvider = this.firstProvider;
        switch (providerId) {
            case 0:
                Handler handler = (Handler) firstProvider.zzb();
                AdConfig settings = AdSettings.config;
                Preconditions.checkNotNull(settings);

                JSONObject jsonObject = (JSONObject) thirdProvider.zzb();
                // A null JSON object gives an empty set; otherwise the set holds one Subscriber.
                Set singleton = jsonObject == null ? Collections.emptySet() : Collections.singleton(new Subscriber(handler, settings));
                Preconditions.checkNotNull(singleton);
                return singleton;
            case 1:
                zzbo adUtil = (zzbo) firstProvider.zzb();
                SettingsSource settingsSource = (SettingsSource) secondProvider.zzb();
                AdConfig adSettings = AdSettings.config;
                Preconditions.checkNotNull(adSettings);
                return new SettingsLoader(adUtil, settingsSource, adSettings);
            case 2:
                // Here firstProvider itself is cast and read, not the value it supplies.
                RequestHolder holder = (RequestHolder) firstProvider;
                String requestId = holder.params.requestId;

                UserSource userSource = (UserSource) secondProvider.zzb();
                // thirdProvider is also cast directly rather than asked for a value.
                UserInfo info = ((UserInfoSource) thirdProvider).get();
                return new UserStore(requestId, userSource, info);
            case 3:
                AdConfig settings2 = AdSettings.config;
                Preconditions.checkNotNull(settings2);
                ((ContextProvider) thirdProvider).getContext();

                return new ConfigLoader(settings2);
            // Every providerId other than 0 to 3 builds a StoreRepository.
            default:
                Repository repository = (Repository) firstProvider.zzb();
                Store store = (Store) secondProvider.zzb();
                Client client = (Client) thirdProvider.zzb();
                return new StoreRepository(repository, store, client);
        }
    }
}
