/*
 * Frame parameter that adds the error count under "fl.error.count" to the base JSON.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorCountReport extends BaseFrameParam {
   public final int errorCount;

   public ErrorCountReport(int errorCount) {
      this.errorCount = errorCount;
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json = super.toJson();
      json.put("fl.error.count", this.errorCount);
      return json;
   }
}
