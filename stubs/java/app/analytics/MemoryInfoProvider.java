/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoProvider {
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
