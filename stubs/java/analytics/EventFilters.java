/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package analytics;

import java.util.Set;

public final class EventFilters {
    public static final Set<String> blockedEvents = Set.of();
    public static final Set<String> blockedOrigins = Set.of();
    public static final Set<String> blockedParams = Set.of();
}
