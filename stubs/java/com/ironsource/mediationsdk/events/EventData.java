/* Stand-in for ironSource mediation SDK internals (not served by any registry here) */
package com.ironsource.mediationsdk.events;

import org.json.JSONObject;

public class EventData {
    public final int eventId;
    public final long timeStamp;
    public final JSONObject data;

    public EventData(int eventId, long timeStamp, JSONObject data) {
        this.eventId = eventId;
        this.timeStamp = timeStamp;
        this.data = data;
    }
}
