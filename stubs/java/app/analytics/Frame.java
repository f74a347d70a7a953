/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public abstract class Frame extends Event {
    protected Frame(BaseFrameParam param) {
        super(param);
    }

    @Override
    public abstract FrameType getType();
}
