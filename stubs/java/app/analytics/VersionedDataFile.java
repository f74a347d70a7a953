/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.io.File;

public class VersionedDataFile {
    public final File file;
    public final String prefix;
    public final int version;
    public final SerializerFactory factory;

    public VersionedDataFile(File file, String prefix, int version, SerializerFactory factory) {
        this.file = file;
        this.prefix = prefix;
        this.version = version;
        this.factory = factory;
    }
}
