/*
 * Supplies a value chosen by kind on every get() call: kind 0 gives a new Config, kind 1 gives the
 * value held by a ValueHolder, and any other kind gives a one-element set binding a
 * SettingsListener to the background pool.
 */
package app.injection;

import java.util.Collections;
import java.util.Set;

import model.Config;
import util.Checks;

public final class ProviderSupplier implements DependencyFactory {
    public final int kind;
    public final Object dependency;

    public ProviderSupplier(Object dependency, int kind) {
        this.kind = kind;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new Config();
            case 1:
                return ((ValueHolder) dependency).value;
            default:
                {
                    // Here the dependency must be a DependencyProvider; AppComponent uses kind 2
                    // for its settings listener.
                    SettingsListener listener = (SettingsListener) ((DependencyProvider) dependency).get();
                    PooledExecutor executor = ExecutorPool.BACKGROUND;
                    Set set = Collections.singleton(new ListenerBinding(listener, executor));
                    Checks.checkNotNull(set);
                    return set;
                }
        }
    }
}
