/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package shared;

public class SharedInstances {
    public SharedInstances(Object... a) { }
    public static app.injection.MetricsSink metricsSink;
}
