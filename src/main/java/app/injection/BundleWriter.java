package app.injection;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleWriter implements ParamsWriter {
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

    /** Puts value under key, leaving the bundle as it is when there is no value. */
    public static void putString(String key, Bundle bundle, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }
}
