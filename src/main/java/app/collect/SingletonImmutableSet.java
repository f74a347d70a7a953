/*
 * Implements a one-element immutable set directly on the stored element, with no backing array;
 * contains, hashCode and toString all go through that element.
 */
package app.collect;

import javax.annotation.CheckForNull;

public final class SingletonImmutableSet extends ImmutableSet {
  public final transient Object element;

  public SingletonImmutableSet(Object element) {
    // A null element would make contains, hashCode and toString throw NullPointerException.
    this.element = element;
  }

  @Override
  public void copyInto(Object[] dst) {
    // Writes only slot 0, so dst must have a length of at least one.
    dst[0] = element;
  }

  @Override
  public boolean contains(@CheckForNull Object target) {
    return element.equals(target);
  }

  @Override
  public UnmodifiableIterator iterator() {
    return new UpdaterState(element);
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public String toString() {
    return "[" + element.toString() + "]";
  }

  @Override
  public int hashCode() {
    return element.hashCode();
  }
}
