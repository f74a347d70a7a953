/*
 * Writes a long value into a Bundle under the key "cldut"; the target must be a Bundle.
 */
package app.injection;

import android.os.Bundle;

public final class CldutBundleWriter implements ParamsWriter {
    public final long value;

    @Override
    public final void writeTo(Object target) {
        ((Bundle) target).putLong("cldut", this.value);
    }

    public CldutBundleWriter(long value) {
        this.value = value;
    }
}
