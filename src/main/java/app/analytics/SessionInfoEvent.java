/*
 * Tags a report header built from a SessionInfoSource with the SESSION_INFO event type.
 */
package app.analytics;

public final class SessionInfoEvent extends ReportHeader {
    public SessionInfoEvent(SessionInfoSource source) {
        super(source);
    }

    @Override
    public final EventType getType() {
        return EventType.SESSION_INFO;
    }
}
