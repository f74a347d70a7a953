/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

/** Provides the application the component was built with. */
public class ContextProvider implements TypedProvider {
    private final InstanceProvider application;

    public ContextProvider(InstanceProvider application) {
        this.application = application;
    }

    @Override
    public Object provide() {
        return application.provide();
    }
}
