/*
 * Abstract callback with five hooks; only zzd receives an argument, of type zze.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AdCallbackBase {
    public abstract void zzb();

    public abstract void zzc();

    public abstract void zzd(zze error);

    public abstract void zze();

    public abstract void zzf();
}
