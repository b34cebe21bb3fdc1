/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
