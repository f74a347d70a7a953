/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.internal.util;

public interface zzg { default <T> T zzx(Object... a) { return null; } }
