/* Stand-in for Google Mobile Ads' internal service registry (not served by any registry here): each
 * accessor answers the one service object, whose calls do nothing and read as unset. */
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final Service SERVICE = new Service();

    public static Service zzb() { return SERVICE; }
    public static Service zzc() { return SERVICE; }
    public static Service zzo() { return SERVICE; }
    public static Service zzp() { return SERVICE; }
    public static Service zzq() { return SERVICE; }
    public static Service zzr() { return SERVICE; }
    public static Service zzt() { return SERVICE; }
    public static Service zzv() { return SERVICE; }

    public static class Service {
        public void initialize(Object... a) { }
        public void register(Object... a) { }
        public Service appSettings() { return this; }
        public Service getSettings() { return this; }
        public boolean zzM() { return false; }
        public boolean zzN() { return false; }
        public boolean zzP() { return false; }
        public float zza() { return 0; }
        public <T> T zzb(Object... a) { return null; }
        public boolean zze() { return false; }
        public void zzi(Object... a) { }
        public int zzj(Object... a) { return 0; }
    }
}
