/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package flags;

import java.util.function.Supplier;

public final class FeatureFlags {
    public static final Supplier<Value> holder = Value::new;

    public static class Value {
        public long getLongValue() {
            return 0;
        }
    }
}
