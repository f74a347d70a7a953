/*
 * Read-only List view over a RawStringList. Reads go to the delegate and every mutation is
 * rejected.
 */
package app.injection;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * AbstractList's add, set and remove throw UnsupportedOperationException by default, and addBytes
 * throws too, so the view cannot change the delegate.
 */
public final class UnmodifiableListView extends AbstractList implements RandomAccess, RawStringList {
    public final RawStringList delegate;

    public UnmodifiableListView(RawStringList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // The delegate must be a RawStringArrayList at runtime, or get throws ClassCastException.
        return ((RawStringArrayList) this.delegate).get(index);
    }

    @Override
    public final Iterator iterator() {
        // The iterators take this view rather than the delegate, so they read through its get and
        // size.
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public final int size() {
        // The size is read live, so the view reflects later changes made directly to the delegate.
        return this.delegate.size();
    }

    @Override
    public final RawStringList zze() {
        // Returns this view, which is already read-only.
        return this;
    }

    @Override
    public final Object zzf(int index) {
        return this.delegate.zzf(index);
    }

    @Override
    public final List zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final void addBytes(ByteSequence bytes) {
        // Always rejects new content, whatever the argument.
        throw new UnsupportedOperationException();
    }
}
