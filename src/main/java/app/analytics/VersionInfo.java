/*
 * Builds one shared version string from a fixed format; getInstance creates it on first call under
 * the class lock.
 */
package app.analytics;

import java.util.Locale;

public final class VersionInfo {
    public static VersionInfo instance;
    public String version;

    public VersionInfo() {
        this.version = String.format(Locale.getDefault(), "Flurry_Android_%d_%d.%d.%d%s%s", 330, 13, 1, 0, "", "");
    }

    public static synchronized VersionInfo getInstance() {
        if (instance == null) {
            instance = new VersionInfo();
        }
        return instance;
    }
}
