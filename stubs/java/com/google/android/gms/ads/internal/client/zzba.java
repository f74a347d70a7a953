/* Stand-in for Google Mobile Ads' internal flag store (not served by any registry here): every flag
 * reads as unset. */
package com.google.android.gms.ads.internal.client;

public final class zzba {
    private static final Flags FLAGS = new Flags();

    public static Flags zzc() {
        return FLAGS;
    }

    public static class Flags {
        public <T> T get(Object flag) { return null; }
        public <T> T getValue(Object flag) { return null; }
    }
}
