/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package flags;

public final class FlagGroup {
    public static final FlagGroup INSTANCE = new FlagGroup();

    public FlagValues get() {
        return new FlagValues();
    }
}
