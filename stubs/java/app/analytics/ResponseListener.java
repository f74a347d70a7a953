/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public class ResponseListener {
    public AnalyticsReporter reporter;
    public String reportUrl;
    public String reportName;
    public String reportId;
}
