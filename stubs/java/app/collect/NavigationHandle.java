/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

import android.app.Application;

public class NavigationHandle {
    public NavigationHandle(Application application, AppStorage storage, WorkExecutor executor) {
    }
}
