/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.internal.ads;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: a protobuf message type. */
public class i2 {
    private static final i2 DEFAULT_INSTANCE = new i2();

    /** The default instance. */
    public static Object z() {
        return DEFAULT_INSTANCE;
    }
}
