/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.requests;

public class RequestDefaults {
    public RequestDefaults(Object... a) { }
    public static Object FILL;
    public static Object SESSION;
}
