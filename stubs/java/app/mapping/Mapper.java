/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.mapping;

import app.collect.TypedProvider;
import app.injection.Source;

public class Mapper implements TypedProvider {
    private final Source source;

    public Mapper(Source source, int id) {
        this.source = source;
    }

    @Override
    public Object provide() {
        return source;
    }
}
