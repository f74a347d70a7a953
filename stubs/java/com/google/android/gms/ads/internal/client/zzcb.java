/* Stand-in for Google Mobile Ads internals (not served by any registry here) */
package com.google.android.gms.ads.internal.client;

public interface zzcb {
    void zzc(String primary, String secondary);
}
