/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.formats;

public class PublisherAdViewOptions {
    public PublisherAdViewOptions(Object... a) { }
    public <T> T zza(Object... a) { return null; }
    public <T> T zzc(Object... a) { return null; }
}
