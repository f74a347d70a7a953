/* Stand-in for Material's theme lookup as the ad SDK carries it */
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeUtils {
    public static int getColor(Context context, int attr, String viewName) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            // Shows the attribute's number; Material shows its resource name.
            throw new IllegalArgumentException(viewName + " requires a value for the theme attribute " + attr);
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
