/*
 * Returns the object given at construction on every provide() call, without copying or caching
 * anything else.
 */
package app.collect;

public final class InstanceProvider implements TypedProvider {
  public final Object instance;

  public InstanceProvider(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object provide() {
    return instance;
  }
}
