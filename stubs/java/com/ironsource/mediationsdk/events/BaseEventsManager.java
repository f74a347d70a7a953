/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.events;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events it is told to log. */
public class BaseEventsManager {
    public final List<EventData> events = new ArrayList<>();

    public void log(EventData event) {
        events.add(event);
    }
}
