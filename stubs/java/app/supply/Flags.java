/* Stand-in for the consent SDK's flag registry (not served by any registry here) */
package app.supply;

import java.util.Collections;
import java.util.List;

public final class Flags {
    public static final List<Object> DEFAULTS = Collections.emptyList();
}
