/*
 * Frame whose reported type is picked by an integer, 0 giving TIMEZONE and any other value
 * REFERRER, over whatever parameter it wraps.
 */
package app.analytics;

public final class TimezoneReferrerParam extends Frame {
    public final int type;

    public TimezoneReferrerParam(BaseFrameParam param, int type) {
        super(param);
        this.type = type;
    }

    @Override
    public final FrameType getType() {
        switch (this.type) {
            case 0:
                return FrameType.TIMEZONE;
            default:
                return FrameType.REFERRER;
        }
    }
}
