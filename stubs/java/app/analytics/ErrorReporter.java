/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public static void reportError(String name, String message, Throwable error) {
        Log.e(name, message, error);
    }
}
