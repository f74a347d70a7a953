/*
 * Collects ad listeners and request settings through the overridden zzbp setters, then builds a
 * loader in zze. Each setter writes either into the ListenerRegistry or into the RequestConfig
 * held in requestInfo. zze takes a ListenerSnapshot of the registry, fills in the requested
 * ad-type codes, the template ids and a default ad size, and hands all of it to a new
 * AdLoaderDelegate. Setters therefore have to run before zze for their values to count in the
 * derived lists.
 */
package app.injection;

import android.content.Context;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.internal.client.zzbp;
import com.google.android.gms.ads.internal.client.zzcf;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzq;

import java.util.ArrayList;

public final class AdManagerBuilder extends zzbp {
    public final ListenerRegistry callbackRegistry;
    public final AbstractAppComponent component;
    public final Context appContext;
    /**
     * Created once per builder, and this same object is passed to every AdLoaderDelegate that zze
     * returns.
     */
    public final RequestConfig requestInfo = new RequestConfig();
    public zzbh listener;

    public AdManagerBuilder(AppComponentImpl component, Context appContext, String adUnitId) {
        this.callbackRegistry = new ListenerRegistry();
        this.component = component;
        this.requestInfo.adUnitId = adUnitId;
        this.appContext = appContext;
    }

    @Override
    public final zzbn zze() {
        ListenerRegistry callbackRegistry = this.callbackRegistry;
        // Throws NullPointerException if the registry is null; the returned class is discarded.
        callbackRegistry.getClass();
        ListenerSnapshot builder = new ListenerSnapshot(callbackRegistry);
        RequestConfig typesConfig = this.requestInfo;
        // Codes are added in a fixed order, unified first and other-format last, each at most
        // once. With only a content listener and one template listener registered, the list is
        // ["2", "3"].
        ArrayList<String> adTypes = new ArrayList<>();
        if (builder.unifiedListener != null) {
            adTypes.add(Integer.toString(6));
        }
        if (builder.appInstallListener != null) {
            adTypes.add(Integer.toString(1));
        }
        if (builder.contentListener != null) {
            adTypes.add(Integer.toString(2));
        }
        // Template ads count as requested when at least one template id has a listener, however
        // many there are.
        if (!builder.templateListeners.isEmpty()) {
            adTypes.add(Integer.toString(3));
        }
        if (builder.otherFormatListener != null) {
            adTypes.add(Integer.toString(7));
        }
        typesConfig.adTypes = adTypes;
        RequestConfig templatesConfig = this.requestInfo;
        // Ids follow the map's index order, one per registered template listener, so this list is
        // the same size as templateListeners.
        ArrayList<String> templateIds = new ArrayList<>(builder.templateListeners.size);
        for (int i = 0; i < builder.templateListeners.size; i++) {
            templateIds.add((String) builder.templateListeners.keyAt(i));
        }
        templatesConfig.templateIds = templateIds;
        RequestConfig sizeConfig = this.requestInfo;
        // Only zzj sets a size. When zzj was never called, or was called with null, a default from
        // zzq.zzc() is filled in here.
        if (sizeConfig.adSize == null) {
            sizeConfig.adSize = zzq.zzc();
        }
        return new AdLoaderDelegate(this.appContext, this.component, this.requestInfo, builder, this.listener);
    }

    @Override
    public final void zzf(ContentAdListener adListener) {
        this.callbackRegistry.contentListener = adListener;
    }

    @Override
    public final void zzg(AppInstallAdListener adListener) {
        this.callbackRegistry.appInstallListener = adListener;
    }

    @Override
    public final void zzh(String templateId, TemplateAdListener adListener, TemplateClickListener clickListener) {
        ListenerRegistry callbackRegistry = this.callbackRegistry;
        // A null click listener skips the second put, so any click listener already stored for the
        // same id stays.
        callbackRegistry.templateListeners.put(templateId, adListener);
        if (clickListener != null) {
            callbackRegistry.clickListeners.put(templateId, clickListener);
        }
    }

    @Override
    public final void zzi(OtherFormatListener adListener) {
        this.callbackRegistry.otherFormatListener = adListener;
    }

    @Override
    public final void zzj(BannerAdListener adListener, zzq adSize) {
        this.callbackRegistry.bannerListener = adListener;
        this.requestInfo.adSize = adSize;
    }

    @Override
    public final void zzk(UnifiedAdListener adListener) {
        this.callbackRegistry.unifiedListener = adListener;
    }

    @Override
    public final void zzm(AdManagerAdViewOptions adManagerAdViewOptions) {
        RequestConfig config = this.requestInfo;
        // The options are replaced even when null, but the manual-impressions flag is only updated
        // from non-null options, so a null call keeps the earlier flag. zzp writes the same flag,
        // so whichever of the two runs last wins.
        config.adManagerViewOptions = adManagerAdViewOptions;
        if (adManagerAdViewOptions != null) {
            config.manualImpressionsEnabled = adManagerAdViewOptions.getManualImpressionsEnabled();
        }
    }

    @Override
    public final void zzn(CustomAdOptions options) {
        RequestConfig config = this.requestInfo;
        config.customOptions = options;
        // Setting custom options also overwrites any earlier videoOptions with this fixed zzfl
        // value.
        config.videoOptions = new zzfl(false, true, false);
    }

    @Override
    public final void zzo(NativeOptions options) {
        this.requestInfo.nativeOptions = options;
    }

    @Override
    public final void zzp(PublisherAdViewOptions publisherAdViewOptions) {
        RequestConfig config = this.requestInfo;
        config.publisherViewOptions = publisherAdViewOptions;
        if (publisherAdViewOptions != null) {
            config.manualImpressionsEnabled = publisherAdViewOptions.zzc();
            config.publisherListener = publisherAdViewOptions.zza();
        }
    }

    @Override
    public final void zzq(zzcf value) {
        this.requestInfo.adSettings = value;
    }

    @Override
    public final void zzl(zzbh adListener) {
        this.listener = adListener;
    }
}
