/*
 * Converts a Play services AppSetIdInfo into an AppSetIdResult holding its id and scope; INSTANCE
 * is a shared instance.
 */
package app.injection;

import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdInfoTransform implements Transform {
    public static final AppSetIdInfoTransform INSTANCE = new AppSetIdInfoTransform();

    @Override
    public final Object apply(Object input) {
        AppSetIdInfo info = (AppSetIdInfo) input;
        return new AppSetIdResult(info.getId(), info.getScope());
    }
}
