/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
            // quietly
        }
    }
}
