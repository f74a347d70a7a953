/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.common;

public class FormatDefaults {
    public FormatDefaults(Object... a) { }
    public static Object INSTANCE;
}
