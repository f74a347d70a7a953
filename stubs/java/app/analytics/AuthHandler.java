/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public class AuthHandler implements Runnable {
    public AuthHandler(AnalyticsReporter reporter, String reportName) {
    }

    @Override
    public void run() {
    }
}
