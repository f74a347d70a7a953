package app.injection;

public final class AppOpenTypeSupplier implements ValueFactory {
    @Override
    public final Object zzb() {
        return AdEventType.APP_OPEN;
    }
}
