/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package analytics;

public class MeasurementSdk {
    public MeasurementClient client;
}
