/*
 * Holds one AppComponent reference so it can be stored or passed as a single object.
 */
package app.collect;

public final class ComponentHolder {
  public final AppComponent component;

  public ComponentHolder(AppComponent component) {
    this.component = component;
  }
}
