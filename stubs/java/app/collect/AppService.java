/* Stand-in for an internal of the consent SDK's dependency graph (not served by any registry here) */
package app.collect;

public interface AppService {
}
