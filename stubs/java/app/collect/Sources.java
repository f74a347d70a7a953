/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

import app.injection.Source;

public final class Sources {
    public static final Source DEFAULT = new Source() {
    };
}
