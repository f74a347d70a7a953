/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package timekeeping;

public class ClockComponent { public ClockComponent(Object... a) { } }
