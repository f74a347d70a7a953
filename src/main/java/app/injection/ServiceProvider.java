/*
 * An InstanceFactory that switches on its selector. Selector 0 builds a DeviceContext from the
 * context provider, selector 1 returns an empty set after passing it through ValueChecks, and any
 * other selector yields null.
 */
package app.injection;

import android.content.Context;

import com.google.android.gms.ads.internal.zzt;

import java.util.Collections;
import java.util.Set;

public final class ServiceProvider implements InstanceFactory {
    public final int selector;
    public final Object source;

    public ServiceProvider(Object source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object zzb() {
        switch (this.selector) {
            case 0:
                Context context = ((ContextProvider) source).getContext();
                return new DeviceContext(context, zzt.zzt().zzb());
            case 1:
                // Collections.emptySet is immutable, so callers cannot add to the returned set.
                Set set = Collections.emptySet();
                ValueChecks.instance.verify(set);
                return set;
            default:
                return null;
        }
    }
}
