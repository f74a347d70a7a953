/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package x7;

import java.util.Set;

/** Blocked event names (b), origins (c) and parameter keys (d). */
public final class a_2 {
    public static final Set<String> b = Set.of();
    public static final Set<String> c = Set.of();
    public static final Set<String> d = Set.of();
}
