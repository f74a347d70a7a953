/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package flags;

import java.util.function.Supplier;

public final class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();
    public final Supplier<FlagValues> supplier = FlagValues::new;
}
