/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package b1;

public class SignalsFilterFactory {
    public SignalsFilterFactory(Object... a) { }
    public static Object INSTANCE;
}
