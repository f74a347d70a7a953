/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package rendering;

public class RenderProviders {
    public RenderProviders(Object... a) { }
    public static Object listener;
}
