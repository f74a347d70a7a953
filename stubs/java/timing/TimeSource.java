/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package timing;

public interface TimeSource { default long nowMillis(Object... a) { return 0; } }
