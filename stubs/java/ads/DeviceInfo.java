/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
