/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import javax.net.ssl.HttpsURLConnection;

public final class SslPinning {
    public static void verify(HttpsURLConnection connection) {
    }
}
