/*
 * Pairs an app info object with the value zzt.zzB().a() returns at the moment the entry is built.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzt;

public class CacheEntry {
    public final Object info;
    public final Long timestamp;

    public CacheEntry(AppInfo info) {
        this.info = info;
        this.timestamp = zzt.zzB().a();
    }
}
