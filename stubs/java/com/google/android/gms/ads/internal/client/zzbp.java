/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.internal.client;

public class zzbp {
    public zzbp(Object... a) { }
    public zzbn zze() { return null; }
    public void zzf(app.injection.ContentAdListener adListener) {  }
    public void zzg(app.injection.AppInstallAdListener adListener) {  }
    public void zzh(String templateId, app.injection.TemplateAdListener adListener, app.injection.TemplateClickListener clickListener) {  }
    public void zzi(app.injection.OtherFormatListener adListener) {  }
    public void zzj(app.injection.BannerAdListener adListener, zzq adSize) {  }
    public void zzk(app.injection.UnifiedAdListener adListener) {  }
    public void zzm(com.google.android.gms.ads.formats.AdManagerAdViewOptions adManagerAdViewOptions) {  }
    public void zzn(app.injection.CustomAdOptions options) {  }
    public void zzo(app.injection.NativeOptions options) {  }
    public void zzp(com.google.android.gms.ads.formats.PublisherAdViewOptions publisherAdViewOptions) {  }
    public void zzq(zzcf value) {  }
    public void zzl(zzbh adListener) {  }
}
