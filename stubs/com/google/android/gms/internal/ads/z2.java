/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.internal.ads;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: a protobuf message. */
public class z2 {
    /** The serialized bytes; empty here. */
    public byte[] c() {
        return new byte[0];
    }

    /** The serialized size for the given schema. */
    public int e(Object schema) {
        return 0;
    }
}
