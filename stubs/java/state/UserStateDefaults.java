/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package state;

public class UserStateDefaults {
    public UserStateDefaults(Object... a) { }
    public static Object factory;
}
