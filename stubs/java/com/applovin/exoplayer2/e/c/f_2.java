/* Stand-in for an outlined helper of the ad SDKs (not served by any registry here) */
package com.applovin.exoplayer2.e.c;

public final class f_2 {
    public static String b(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
