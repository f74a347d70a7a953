/* Stand-in for an internal collection type the consent SDK carries (not served by any registry here) */
package app.collect;

public abstract class ImmutableList {
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(null, 0);

    public abstract void copyInto(Object[] dst);

    public abstract Object get(int index);

    public abstract int size();

    public abstract int internalLength();

    public abstract int internalOffset();

    public abstract Object[] internalArray();

    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(this, index);
    }
}
