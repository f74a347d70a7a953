/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.injection;

public class ProvisionChecks {
    public ProvisionChecks(Object... a) { }
    public static <T> T checkProvided(Object... a) { return null; }
}
