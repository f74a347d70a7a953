/* Stand-ins for protobuf's read-only iterators over a string list, as UnmodifiableListView uses them
 * (the ads SDK's copy is not served by any registry here). */
package app.injection;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

class ReadOnlyIterator implements Iterator<Object> {
    final Iterator<?> iterator;

    ReadOnlyIterator(List<?> list) {
        iterator = list.listIterator(0);
    }

    @Override public boolean hasNext() { return iterator.hasNext(); }
    @Override public Object next() { return iterator.next(); }
}

class ReadOnlyListIterator implements ListIterator<Object> {
    final List<?> list;
    int index;

    ReadOnlyListIterator(List<?> list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override public boolean hasNext() { return index < list.size(); }
    @Override public Object next() { return list.get(index++); }
    @Override public boolean hasPrevious() { return index > 0; }
    @Override public Object previous() { return list.get(--index); }
    @Override public int nextIndex() { return index; }
    @Override public int previousIndex() { return index - 1; }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object value) { throw new UnsupportedOperationException(); }
    @Override public void add(Object value) { throw new UnsupportedOperationException(); }
}
