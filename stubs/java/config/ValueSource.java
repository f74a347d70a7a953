/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package config;

public interface ValueSource {
    Object getValue();
}
