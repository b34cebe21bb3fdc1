/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.internal.ads;

import unnamed.ProtoMessage;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: a Tink key message. */
public class u2 implements ProtoMessage {
    /** Parses a key from its bytes; the stand-in's key is empty. */
    public static u2 B(Object bytes, Object registry) {
        return new u2();
    }

    /** The key's version. */
    public int y() {
        return 0;
    }
}
