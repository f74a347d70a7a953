/* Stand-in for an internal collection type the consent SDK carries (not served by any registry here) */
package app.collect;

import javax.annotation.CheckForNull;

public abstract class ImmutableSet {
    public transient ImmutableList asList;

    public abstract void copyInto(Object[] dst);

    public abstract boolean contains(@CheckForNull Object target);

    public abstract UnmodifiableIterator iterator();

    public abstract int size();

    public int internalLength() {
        return 0;
    }

    public int internalOffset() {
        return 0;
    }

    public Object[] internalArray() {
        return null;
    }
}
