/*
 * Provides an ImmutableList over the first length slots of an array, with the offset always zero.
 */
package app.collect;

import java.util.Objects;

/** Implementation of {@link ImmutableList} backed by a simple array. */
public final class ArrayImmutableList extends ImmutableList {
  /**
   * Shared empty list; a length of zero makes every get() fail the index check.
   */
  public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);

  public final transient Object[] elements;

  public final transient int length;

  /**
   * Keeps the array reference without copying, so slots past length are ignored and later writes
   * to the array show through.
   */
  public ArrayImmutableList(Object[] elements, int length) {
    this.elements = elements;
    this.length = length;
  }

  @Override
  public void copyInto(Object[] dst) {
    System.arraycopy(elements, 0, dst, 0, length);
  }

  @Override
  public Object get(int index) {
    Preconditions.checkElementIndex(index, length);
    // Throws on a null slot inside the valid range rather than returning null.
    return Objects.requireNonNull(elements[index]);
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public int internalLength() {
    return length;
  }

  @Override
  public int internalOffset() {
    return 0;
  }

  @Override
  public Object[] internalArray() {
    return elements;
  }
}
