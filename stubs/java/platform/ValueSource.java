/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package platform;

public class ValueSource {
    public ValueSource(Object... a) { }
    public <T> T get(Object... a) { return null; }
}
