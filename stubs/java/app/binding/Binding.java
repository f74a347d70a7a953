/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.binding;

import app.collect.AppComponent;

public class Binding {
    public final AppComponent component;
    public final int id;

    public Binding(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }
}
