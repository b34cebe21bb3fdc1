/*
 * Abstract load callbacks for app-open ads: one takes a loaded delegate, and two report failure by
 * error object or by int code.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenCallbackBase {
    public abstract void onAppOpenAdFailedToLoad(zze error);

    public abstract void onAppOpenAdLoaded(AppOpenAdDelegate ad);

    public abstract void onFailedToLoadWithCode(int code);
}
