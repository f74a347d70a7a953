/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

public class CodecFilter {
    public final int mode;

    public CodecFilter(int mode) {
        this.mode = mode;
    }
}
