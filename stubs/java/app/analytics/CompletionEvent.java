/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public class CompletionEvent implements Runnable {
    public CompletionEvent(AnalyticsReporter reporter) {
    }

    @Override
    public void run() {
    }
}
