/* Stand-in for an outlined helper of the ad SDKs (not served by any registry here) */
package com.applovin.exoplayer2.e.b;

public final class d_2 {
    private static final String[] METHODS = {"GET", "GET", "POST", "PUT", "DELETE", "HEAD"};

    /** The HTTP verb of a request method code. */
    public static String a(int method) {
        return method >= 0 && method < METHODS.length ? METHODS[method] : "GET";
    }
}
