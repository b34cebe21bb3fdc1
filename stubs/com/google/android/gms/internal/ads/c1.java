/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.internal.ads;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: a protobuf message type. */
public class c1 {
    private static final c1 DEFAULT_INSTANCE = new c1();

    /** The default instance. */
    public static Object A() {
        return DEFAULT_INSTANCE;
    }
}
