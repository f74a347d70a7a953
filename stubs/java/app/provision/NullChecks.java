/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.provision;

public final class NullChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
