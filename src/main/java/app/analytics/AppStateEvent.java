/*
 * Tags a report header built from an AppStateSource with the APP_STATE event type.
 */
package app.analytics;

public final class AppStateEvent extends ReportHeader {
    public AppStateEvent(AppStateSource source) {
        super(source);
    }

    @Override
    public final EventType getType() {
        return EventType.APP_STATE;
    }
}
