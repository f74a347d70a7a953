/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.internal.client;

public interface zzbh { }
