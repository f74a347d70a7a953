package app.injection;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleWriter implements BundleContributor {
    public final ArrayList values;

    public BundleWriter(ArrayList values) {
        this.values = values;
    }

    /**
     * obj must be a Bundle, or the cast throws. The stored list is put under
     * "android_permissions".
     */
    @Override
    public final void writeTo(Object obj) {
        ((Bundle) obj).putStringArrayList("android_permissions", this.values);
    }
}
