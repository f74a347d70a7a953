/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public final class RequestMethods {
    private static final String[] METHODS = {"GET", "GET", "POST", "PUT", "DELETE", "HEAD"};

    /** The HTTP verb of a request method code. */
    public static String verb(int method) {
        return method >= 0 && method < METHODS.length ? METHODS[method] : "GET";
    }
}
