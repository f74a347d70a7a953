/* Stand-in for an internal of the Flurry analytics SDK (not served by any registry here) */
package app.analytics;

public abstract class ReportHeader extends Event {
    protected ReportHeader(BaseFrameParam param) {
        super(param);
    }

    @Override
    public abstract EventType getType();
}
