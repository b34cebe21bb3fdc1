/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.internal.ads;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: a protobuf message type. */
public class i {
    private static final i DEFAULT_INSTANCE = new i();

    /** The default instance. */
    public static Object z() {
        return DEFAULT_INSTANCE;
    }
}
