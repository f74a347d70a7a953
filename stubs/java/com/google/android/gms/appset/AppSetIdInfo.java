/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package com.google.android.gms.appset;

public class AppSetIdInfo {
    public AppSetIdInfo(Object... a) { }
    public <T> T getId(Object... a) { return null; }
    public <T> T getScope(Object... a) { return null; }
}
