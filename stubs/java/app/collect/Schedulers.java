/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

import android.os.Handler;
import android.os.Looper;

public final class Schedulers {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static final WorkExecutor EXECUTOR = new WorkExecutor() {
    };
}
