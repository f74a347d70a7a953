/*
 * Frame that wraps consent data and reports its type as CONSENT.
 */
package app.analytics;

public final class ConsentParam extends Frame {
    public ConsentParam(ConsentData consent) {
        super(consent);
    }

    @Override
    public final FrameType getType() {
        return FrameType.CONSENT;
    }
}
