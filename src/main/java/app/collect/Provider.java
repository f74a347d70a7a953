package app.collect;

/** Supplies an object on request. */
public interface Provider {
  /**
   * Each implementation decides whether repeated calls share one object or create new ones.
   */
  Object provide();
}
