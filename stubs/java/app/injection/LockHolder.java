/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.injection;

import app.collect.TypedProvider;

/** Provides one lock object. */
public class LockHolder implements TypedProvider {
    private final Object lock = new Object();

    @Override
    public Object provide() {
        return lock;
    }
}
