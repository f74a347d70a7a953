/*
 * Frame parameter carrying a CCPA opt-out flag, whose JSON adds that boolean beside the version
 * key written by the base class.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class CcpaOptOutParam extends BaseFrameParam {
    public final boolean ccpaOptOut;

    public CcpaOptOutParam(boolean ccpaOptOut) {
        this.ccpaOptOut = ccpaOptOut;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("fl.ccpa.optout", this.ccpaOptOut);
        return json;
    }
}
