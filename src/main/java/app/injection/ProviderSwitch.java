/*
 * A single InstanceFactory class that serves three bindings, chosen by the selector passed at
 * construction. The expected type of source depends on the selector, so a mismatched pair fails
 * with ClassCastException when zzb runs.
 */
package app.injection;

public final class ProviderSwitch implements InstanceFactory {
    public final Object source;
    public final int selector;

    public ProviderSwitch(Object object, int selector) {
        this.selector = selector;
        this.source = object;
    }

    @Override
    public final Object zzb() {
        ContextProvider contextProvider;
        switch (this.selector) {
            // Obtains a client from SharedClients for the module's context and wraps it; each call
            // to zzb produces a new wrapper.
            case 0:
                contextProvider = (ContextProvider) ((ContextModule) this.source).contextSource;
                return new ClientWrapper(SharedClients.forContext(contextProvider.getContext()).obtain());
            case 1:
                return new ReportWrapper(((ReportSource)((InstanceSource) this.source).zzb()));
            // Every selector other than 0 and 1 treats the source as a ListenerHolder and returns
            // its listener as it is.
            default:
                return ((ListenerHolder)this.source).listener;
        }
    }
}
