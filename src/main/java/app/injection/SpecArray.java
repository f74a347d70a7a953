/*
 * Holder of MediaSpec values with element-wise equality, which requires the exact same class, and
 * a hash cached after its first computation.
 */
package app.injection;

import java.util.Arrays;

public final class SpecArray {
    public final MediaSpec[] specs;
    /**
     * Zero means not yet computed; a hash that really is 0 is simply recomputed on each call, with
     * the same result.
     */
    public int hash;

    public SpecArray(MediaSpec... specs) {
        // The array is kept as given, so its elements must not change after hashCode has cached a
        // value.
        this.specs = specs;
    }

    public final MediaSpec getSpec(int index) {
        return this.specs[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && SpecArray.class == other.getClass()) {
                SpecArray other2 = (SpecArray) other;
                return Arrays.equals(this.specs, other2.specs);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hash;
        if (hashCode == 0) {
            int specsHash = Arrays.hashCode(this.specs);
            this.hash = specsHash + 527;
            return specsHash + 527;
        }
        return hashCode;
    }
}
