/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

import android.app.Application;
import android.os.Handler;

public class AppDependencies {
    public final Object[] parts;

    public AppDependencies(Application application, Loader loader, Handler handler, WorkExecutor executor,
            Navigator navigator, NavigationHandle handle, Dispatcher dispatcher, AppStorage storage) {
        parts = new Object[] {application, loader, handler, executor, navigator, handle, dispatcher, storage};
    }
}
