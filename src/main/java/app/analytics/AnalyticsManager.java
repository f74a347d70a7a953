/*
 * Lazily created singleton that owns the sender settings, an event store and a queue built on that
 * store, and hands events to whatever frame sender the settings currently hold.
 */
package app.analytics;

public final class AnalyticsManager {
    public static AnalyticsManager instance;
    public SenderSettings settings;
    public EventStore eventStore;
    public EventQueue eventQueue;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    public AnalyticsManager() {
        this.settings = new SenderSettings();
        this.eventStore = new EventStore();
        this.eventQueue = new EventQueue(this.eventStore);
    }

    /**
     * Events are dropped without error while the settings hold no sender.
     */
    public final void sendEvent(Frame event) {
        FrameSender sender = this.settings.state.sender;
        if (sender != null) {
            sender.send(event);
        }
    }

}
