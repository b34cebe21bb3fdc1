/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.internal.ads;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: a protobuf message type. */
public class s2 {
    private static final s2 DEFAULT_INSTANCE = new s2();

    /** The default instance. */
    public static Object A() {
        return DEFAULT_INSTANCE;
    }
}
