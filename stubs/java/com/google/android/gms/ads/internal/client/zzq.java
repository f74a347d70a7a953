/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.internal.client;

public class zzq {
    public zzq(Object... a) { }
    public static <T> T zzc(Object... a) { return null; }
}
