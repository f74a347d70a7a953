/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

import app.binding.Binding;

public class ServiceProvider implements TypedProvider {
    private final Binding binding;

    public ServiceProvider(Binding binding) {
        this.binding = binding;
    }

    @Override
    public Object provide() {
        return binding;
    }
}
