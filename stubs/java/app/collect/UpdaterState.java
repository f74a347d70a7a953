/* Stand-in for an internal collection type the consent SDK carries (not served by any registry here) */
package app.collect;

import java.util.NoSuchElementException;

/** An iterator over one element. */
public class UpdaterState extends UnmodifiableIterator {
    private Object element;
    private boolean done;

    public UpdaterState(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) throw new NoSuchElementException();
        done = true;
        return element;
    }
}
