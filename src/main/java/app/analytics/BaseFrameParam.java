/*
 * Base for frame parameters: serializes to a JSON object holding the frame version, which
 * subclasses extend with their own keys.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFrameParam {
    public int version = 1;

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("fl.frame.version", this.version);
        return json;
    }
}
