/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

/** An analytics event around its parameters. */
public abstract class Event {
    public final BaseFrameParam param;

    protected Event(BaseFrameParam param) {
        this.param = param;
    }

    public abstract Object getType();

    public BaseFrameParam getFrameParam() {
        return param;
    }
}
