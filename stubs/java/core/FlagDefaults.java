/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package core;

import java.util.Collections;
import java.util.List;

public final class FlagDefaults {
    public static final List<Object> values = Collections.emptyList();
}
