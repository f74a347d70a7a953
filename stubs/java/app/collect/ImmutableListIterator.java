/* Stand-in for an internal collection type the consent SDK carries (not served by any registry here) */
package app.collect;

import java.util.NoSuchElementException;

public class ImmutableListIterator extends UnmodifiableIterator {
    private final ImmutableList list;
    private int position;

    public ImmutableListIterator(ImmutableList list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return list != null && position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.get(position++);
    }
}
