/*
 * Builds a new NavigationGraph on every call from the navigator, a freshly built handle from the
 * HandleProvider and the app storage, with the constant 1 as the last argument.
 */
package app.collect;


public final class NavigationProvider implements TypedProvider {
  public final Provider navigator;
  public final Provider guard;
  public final Provider holder;

  /**
   * The guard parameter is typed HandleProvider, so the cast in provide() always holds.
   */
  public NavigationProvider(Provider navigator, HandleProvider guard, Provider holder) {
    this.navigator = navigator;
    this.guard = guard;
    this.holder = holder;
  }

  @Override
  public NavigationGraph provide() {
    return new NavigationGraph((Navigator) navigator.provide(), ((HandleProvider) guard).provide(), (AppStorage) holder.provide(), 1);
  }
}
