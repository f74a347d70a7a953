/*
 * Returns the module's config after passing it through ProvisionChecks.checkProvided, so the check
 * runs on every request.
 */
package app.injection;

public final class DependencySupplier implements InstanceFactory {
    public final SignalModule module;

    @Override
    public final Object zzb() {
        SignalConfig config = this.module.config;
        ProvisionChecks.checkProvided(config);
        return config;
    }

    public DependencySupplier(SignalModule module) {
        this.module = module;
    }
}
