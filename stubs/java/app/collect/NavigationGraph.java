/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

public class NavigationGraph {
    public NavigationGraph(Navigator navigator, NavigationHandle handle, AppStorage storage, int id) {
    }
}
