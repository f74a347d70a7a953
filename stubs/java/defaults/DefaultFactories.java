/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package defaults;

public class DefaultFactories {
    public DefaultFactories(Object... a) { }
    public static Object optionFactory;
    public static Object reportFactory;
    public static app.injection.RequestOption requestOption;
}
