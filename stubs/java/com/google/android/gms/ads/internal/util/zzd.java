/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.internal.util;

public class zzd {
    public zzd(Object... a) { }
    public static <T> T zza(Object... a) { return null; }
}
