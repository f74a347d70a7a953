/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.ads.formats;

public class AdManagerAdViewOptions {
    public AdManagerAdViewOptions(Object... a) { }
    public <T> T getManualImpressionsEnabled(Object... a) { return null; }
}
