/*
 * Carries a session's id, elapsed start and end times and state, and adds them to the base frame
 * JSON.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionTimingEvent extends BaseFrameParam {
    public final long sessionId;
    public final long startTime;
    public final long endTime;
    public final int state;

    public SessionTimingEvent(long sessionId, long startTime, long endTime, int state) {
        this.sessionId = sessionId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.state = state;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.session.id", this.sessionId);
        json.put("fl.session.elapsed.start.time", this.startTime);
        long end = this.endTime;
        long start = this.startTime;
        // The end time is written only when it is not before the start: start 5000 with end 0
        // leaves the key out, while end 5000 is kept.
        if (end >= start) {
            json.put("fl.session.elapsed.end.time", end);
        }
        json.put("fl.session.id.current.state", this.state);
        return json;
    }
}
