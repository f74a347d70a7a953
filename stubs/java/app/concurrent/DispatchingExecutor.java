/* Stand-in for kotlinx.coroutines internals the consent SDK carries (their real classes are not public) */
package app.concurrent;

import java.util.concurrent.Executor;

public interface DispatchingExecutor extends Executor {
}
