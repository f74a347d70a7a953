/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package flags;

public class FlagValues {
    public boolean value() {
        return false;
    }
}
