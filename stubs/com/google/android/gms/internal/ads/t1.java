/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.internal.ads;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: a protobuf message type. */
public class t1 {
    private static final t1 DEFAULT_INSTANCE = new t1();

    /** The default instance. */
    public static Object A() {
        return DEFAULT_INSTANCE;
    }
}
