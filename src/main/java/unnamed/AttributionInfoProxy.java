/*
 * Wraps a remote IBinder as an AttributionInfo and passes RemoteProxy the attribution-info
 * interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public class AttributionInfoProxy extends RemoteProxy implements AttributionInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }
}
