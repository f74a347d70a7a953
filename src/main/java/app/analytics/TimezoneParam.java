/*
 * Frame parameter holding a timezone string; null is turned into an empty string, and the timezone
 * key goes into the JSON only when non-empty.
 */
package app.analytics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimezoneParam extends BaseFrameParam {
    public final String timezone;

    public TimezoneParam(String timezone) {
        this.timezone = timezone != null ? timezone : "";
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        if (!TextUtils.isEmpty(this.timezone)) {
            json.put("fl.timezone.value", this.timezone);
        }
        return json;
    }
}
