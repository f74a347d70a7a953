/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package util;

import android.util.Log;

public final class Logger {
    public static void log(int priority, String message) {
        Log.println(priority, "Analytics", message);
    }
}
