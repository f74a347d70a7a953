/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public abstract class ExecutorNode extends ChainedExecutor {
    protected ExecutorNode(ExecutorNode parent, boolean immediate) {
        super(parent, immediate);
    }
}
