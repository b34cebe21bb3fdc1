/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.internal.overlay;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed. */
public class zzo {
    public void zzf(int value) {
    }
}
