/*
 * Each zzb() call returns a value picked by kind: 0 and 2 a new options object, 1 the string
 * "banner", and any other kind a new AdFormatSpec.
 */
package app.injection;

public final class ValueFactory implements InstanceFactory {
    public final int kind;

    public ValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object zzb() {
        switch (kind) {
            case 0:
                return new DefaultAdOptions();
            case 1:
                return "banner";
            case 2:
                return new DefaultLoadOptions();
            default:
                return new AdFormatSpec(11, 12, 1007);
        }
    }
}
