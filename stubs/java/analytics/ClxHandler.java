/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package analytics;

public class ClxHandler {
    public final MeasurementSdk sdk;
    public final AnalyticsService.Callback listener;

    public ClxHandler(MeasurementSdk sdk, AnalyticsService.Callback listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
