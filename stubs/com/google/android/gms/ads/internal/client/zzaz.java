/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed. */
public abstract class zzaz extends AdListener {
}
