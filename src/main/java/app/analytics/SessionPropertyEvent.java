/*
 * Returns the base frame JSON with both session-property keys set to null; Android's JSONObject
 * treats a null put as removing the key.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionPropertyEvent extends BaseFrameParam {

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.session.property.param.name", (Object)null);
        json.put("fl.session.property.param.value", (Object)null);
        return json;
    }
}
