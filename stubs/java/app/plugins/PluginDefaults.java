/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.plugins;

public class PluginDefaults {
    public PluginDefaults(Object... a) { }
    public static Object INSTANCE;
}
