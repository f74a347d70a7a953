/*
 * Implements an immutable set as an ordered element array plus an open-addressing hash table that
 * is used only for membership tests. The constructor takes both arrays ready-made, together with a
 * precomputed hash code and an index mask. Iteration goes through a list view built lazily from
 * the element array, so iteration order follows elements, not the table.
 */
package app.collect;

import javax.annotation.CheckForNull;

public final class HashImmutableSet extends ImmutableSet {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  /**
   * The zero-length table makes contains() return false without probing.
   */
  public static final HashImmutableSet EMPTY =
      new HashImmutableSet(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

  // The elements in the set, in order.
  public final transient Object[] elements;

  // The value returned by hashCode().
  public final transient int seed;

  // Hash table probed by contains().
  public final transient Object[] table;

  /**
   * Count of valid entries at the front of elements; copyInto and the list view read only this
   * many.
   */
  public final transient int size;

  // Applied to a hash to get a table index.
  public final transient int mask;

  /**
   * Arrays are kept as given. The table must hold each element at the slot its probe reaches, and
   * it must have at least one null slot, or contains() never ends for an absent value.
   */
  public HashImmutableSet(
      Object[] elements,
      int seed,
      Object[] table,
      int mask,
      int size) {
    this.elements = elements;
    this.size = size;
    this.table = table;
    this.mask = mask;
    this.seed = seed;
  }

  @Override
  public void copyInto(Object[] dst) {
    System.arraycopy(elements, 0, dst, 0, size);
  }

  @Override
  public boolean contains(@CheckForNull Object target) {
    Object[] table = this.table;
    if (target == null || table.length == 0) {
      return false;
    }
    // Smear the hash code, then probe linearly until an empty slot.
    for (int i = (int) (Integer.rotateLeft((int) (target.hashCode() * -862048943L), 15) * 461845907L); ; i++) {
      // Masking keeps the index inside the table and wraps the probe back to the start; with mask
      // 7, index 8 becomes 0.
      i &= mask;
      Object candidate = table[i];
      if (candidate == null) {
        return false;
      } else if (candidate.equals(target)) {
        return true;
      }
    }
  }

  @Override
  public UnmodifiableIterator iterator() {
    // Caches the list view in asList so later iterations reuse it instead of building a new one.
    ImmutableList list = this.asList;
    if (list == null) {
      list = createAsList();
      this.asList = list;
    }
    return list.listIterator(0);
  }

  public final ArrayImmutableList createAsList() {
    Object[] elements = this.elements;
    int size = this.size;
    ImmutableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
    // A size of zero returns the shared empty list instead of wrapping the array.
    return size == 0 ? ArrayImmutableList.EMPTY : new ArrayImmutableList(elements, size);
  }

  @Override
  public int hashCode() {
    // Returns the seed given to the constructor; it is not recomputed from the elements.
    return seed;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public int internalLength() {
    return size;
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
