/*
 * Adds an orientation, clamped to be non-negative, to the base frame JSON.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrientationEvent extends BaseFrameParam {
    public final int orientation;

    public OrientationEvent(int orientation) {
        // Negative input is stored as 0, so -1 becomes 0.
        if (orientation < 0) {
            orientation = 0;
        }
        this.orientation = orientation;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.app.orientation", this.orientation);
        return json;
    }
}
