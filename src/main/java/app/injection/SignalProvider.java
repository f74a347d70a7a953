/*
 * SignalSource whose zza always returns 4 and whose zzb returns an already-completed result
 * holding the config and the value read from the provider at that call.
 */
package app.injection;

public final class SignalProvider implements SignalSource {
    public final platform.ValueSource provider;
    public final SignalConfig config;

    public SignalProvider(platform.ValueSource provider, SignalConfig config) {
        this.provider = provider;
        this.config = config;
    }

    @Override
    public final int zza() {
        return 4;
    }

    @Override
    public final PendingResult zzb() {
        return FutureUtils.completed(new SignalBundle(this.config, this.provider.get()));
    }
}
