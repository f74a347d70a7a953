/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public class SuccessEvent implements Runnable {
    public SuccessEvent(AnalyticsReporter reporter, int code, String reportName, String reportId) {
    }

    @Override
    public void run() {
    }
}
