/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: the SDK's shared services. */
public final class zzt {
    private zzt() {
    }

    /** The SDK's error reporter; there is none here. */
    public static <T> T zzo() {
        return null;
    }

    /** A handler on the main looper. */
    public static Handler zzt() {
        return new Handler(Looper.getMainLooper());
    }

    public static Clock zzB() {
        return new Clock();
    }

    public static final class Clock {
        /** Wall-clock time in milliseconds. */
        public long a() {
            return System.currentTimeMillis();
        }
    }
}
