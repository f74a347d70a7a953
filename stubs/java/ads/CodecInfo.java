/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
