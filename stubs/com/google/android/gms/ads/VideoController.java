/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads;

/** Controller of a video that never exists in the stand-in. */
public final class VideoController {
    public boolean hasVideoContent() {
        return false;
    }

    /** Internal SDK call; does nothing. */
    public void zzb(Object value) {
    }
}
