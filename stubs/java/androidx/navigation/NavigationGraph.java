/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here); not androidx API */
package androidx.navigation;

import app.collect.AppStorage;
import app.collect.NavigationHandle;
import app.collect.Navigator;

public class NavigationGraph {
    public NavigationGraph(Navigator navigator, NavigationHandle handle, AppStorage storage, int id) {
    }
}
