/* Stand-in for an internal of the ads SDK (not served by any registry here) */
package app.injection;

public class LoaderModule { public LoaderModule(Object... a) { } }
