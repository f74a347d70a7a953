/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

public class ContextFactory {
    public ContextFactory(InstanceProvider application, Provider handler, Provider context, Provider service,
            StorageProvider storage, NavigationProvider navigation, Provider mapper) {
    }
}
