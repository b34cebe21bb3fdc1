/*
 * An AppOpenAd subclass built from a delegate and an ad unit id, keeping neither.
 */
package unnamed;

import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdImpl extends AppOpenAd {
    public AppOpenAdImpl(AppOpenAdDelegate delegate, String adUnitId) {
    }
}
