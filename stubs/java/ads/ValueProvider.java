/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

public class ValueProvider {
    public final int value;

    public ValueProvider(int value) {
        this.value = value;
    }
}
