/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public class ErrorEvent implements Runnable {
    public ErrorEvent(ResponseListener listener, int code, String report) {
    }

    @Override
    public void run() {
    }
}
