/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzh {
    public zzh(Object... a) { }
    public app.injection.PrimarySignals zza() { return null; }
    public app.injection.TertiarySignals zzb() { return null; }
    public app.injection.FinalSignals zzc() { return null; }
}
