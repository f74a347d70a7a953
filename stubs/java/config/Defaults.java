/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package config;

import java.util.Collections;
import java.util.List;

public final class Defaults {
    public static final List<Object> VALUES = Collections.emptyList();
}
