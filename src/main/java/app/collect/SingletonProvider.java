/*
 * Wraps a factory so that its first result is computed once and then returned to every caller,
 * across threads.
 */
package app.collect;

public final class SingletonProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider factory;
  /**
   * The UNINITIALIZED marker, not null, means no value yet, so a factory result of null is also
   * cached and the factory is not called again.
   */
  public volatile Object instance = UNINITIALIZED;

  public SingletonProvider(TypedProvider provider) {
    this.factory = provider;
  }

  // Double-checked initialization; the factory is dropped once the instance is stored.
  @Override
  public Object provide() {
    Object instance = this.instance;
    if (instance == UNINITIALIZED) {
      synchronized (this) {
        instance = this.instance;
        if (instance == UNINITIALIZED) {
          instance = factory.provide();
          // Re-reads the field after the factory runs, because a recursive call on the same thread
          // can re-enter the lock and store a value first. The same value is accepted, while a
          // different one throws.
          Object unexpected = this.instance;
          if (unexpected != UNINITIALIZED && unexpected != instance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + unexpected
                    + " & "
                    + instance
                    + ". This is likely due to a circular dependency.");
          }
          this.instance = instance;
          factory = null;
        }
      }
    }
    return instance;
  }

  public static Provider of(TypedProvider factory) {
    if ((Object) factory instanceof SingletonProvider) {
      return factory;
    }
    return new SingletonProvider(factory);
  }
}
