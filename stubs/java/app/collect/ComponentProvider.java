/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

public class ComponentProvider implements TypedProvider {
    private final ContextFactory factory;

    public ComponentProvider(Provider context, ContextFactory factory, Provider service) {
        this.factory = factory;
    }

    @Override
    public Object provide() {
        return factory;
    }
}
