/*
 * Immutable record tying an Item to a start and an end position.
 */
package app.collect;

public final class IndexedEntry {
  public final int start;
  public final int end;
  public final Item item;

  public IndexedEntry(int start, int end, Item item) {
    this.start = start;
    this.end = end;
    this.item = item;
  }
}
