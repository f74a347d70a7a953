/*
 * Forwards provide() to a delegate assigned after construction, and throws IllegalStateException
 * if none has been assigned yet.
 */
package app.collect;

public final class DelegatingProvider implements TypedProvider {
  public Provider delegate;

  @Override
  public Object provide() {
    Provider delegate = this.delegate;
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.provide();
  }
}
