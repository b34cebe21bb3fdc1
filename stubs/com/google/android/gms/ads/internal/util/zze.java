/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.internal.util;

import android.util.Log;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: the SDK's error log. */
public final class zze {
    private zze() {
    }

    public static void zzb(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
