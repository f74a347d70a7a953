package app.collect;

import java.util.Iterator;

/**
 * An iterator that does not support the {@link #remove} method.
 */
public abstract class UnmodifiableIterator implements Iterator {
  /**
   * Guaranteed to throw an exception and leave the collection unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  @Deprecated
  public final void remove() {
    // Declared final, so no subclass can make removal possible.
    throw new UnsupportedOperationException();
  }
}
