/* Stand-in for the media player's logger inside the ad SDK (not served by any registry here) */
package app.injection;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
