/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package provider;

public interface ValueSource {
    Object get();
}
