/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: an error in internal form, turned into the public error types. */
public class zze {
    public AdError zza() {
        return new AdError(0, "Internal error.", "com.google.android.gms.ads");
    }

    public LoadAdError zzb() {
        return new LoadAdError(0, "Internal error.", "com.google.android.gms.ads");
    }
}
