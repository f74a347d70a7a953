/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package logging;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(Bundle params);
}
