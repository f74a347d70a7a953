/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.internal.util;

public class zzbu {
    public zzbu(Object... a) { }
    public static <T> T zzf(Object... a) { return null; }
}
