/*
 * Copies the content URL opt-out setting from an update's parameter map into the settings store.
 */
package app.injection;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.HashMap;

public final class ContentUrlOptOutListener implements ConfigUpdateListener {
    public final zzg settingsStore;

    @Override
    public final void applyContentUrlOptOut(HashMap params) {
        String optedOut = (String) params.get("content_url_opted_out");
        // Boolean.parseBoolean is true only for "true" in any letter case. A missing key (null) or
        // any other text therefore stores false.
        this.settingsStore.zzx(Boolean.parseBoolean(optedOut));
    }

    public ContentUrlOptOutListener(zzj settingsStore) {
        this.settingsStore = settingsStore;
    }
}
