/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

import java.util.regex.Pattern;

public final class CodecUtils {
    public static final Pattern pattern = Pattern.compile("^\\D?(\\d+)$");
}
