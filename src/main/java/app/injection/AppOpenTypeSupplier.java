/*
 * Supplies the fixed APP_OPEN event type whenever an instance is requested.
 */
package app.injection;

public final class AppOpenTypeSupplier implements InstanceFactory {
    @Override
    public final Object zzb() {
        return AdEventType.APP_OPEN;
    }
}
