/* Stand-in for Firebase Analytics internals (not served by any registry here) */
package analytics;

public class FiamHandler {
    public final MeasurementSdk sdk;
    public final AnalyticsService.Callback listener;

    public FiamHandler(MeasurementSdk sdk, AnalyticsService.Callback listener) {
        this.sdk = sdk;
        this.listener = listener;
    }
}
