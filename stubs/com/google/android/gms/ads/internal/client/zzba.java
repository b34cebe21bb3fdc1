/* Stand-in for the Google Mobile Ads SDK (not served), written for this project. */
package com.google.android.gms.ads.internal.client;

/** Internal SDK type, named only by unreached SDK fragments in package unnamed: the flag store, which holds no values here. */
public final class zzba {
    private static final Reader READER = new Reader();

    private zzba() {
    }

    public static Reader zzc() {
        return READER;
    }

    public static final class Reader {
        public Object a(Object flag) {
            return null;
        }

        public Object get(Object flag) {
            return null;
        }
    }
}
