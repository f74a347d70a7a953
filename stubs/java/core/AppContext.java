/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package core;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
