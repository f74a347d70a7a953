/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.internal.client;

public class zze {
    public zze(Object... a) { }
    public <T> T zza(Object... a) { return null; }
}
