/*
 * Frame parameter that serializes a map of reported ids and an ad-tracking flag into the base
 * JSON.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportedIdReport extends BaseFrameParam {
   public final boolean adTracking;
   public final HashMap<ReportedIdKey, String> reportedIds;

   public ReportedIdReport(Map<ReportedIdKey, String> reportedIds, boolean adTracking) {
      // Copies the map, so later changes to the caller's map do not change the report.
      this.reportedIds = new HashMap<ReportedIdKey, String>(reportedIds);
      this.adTracking = adTracking;
   }

   @Override
   public final JSONObject toJson() throws JSONException {
      JSONObject json = super.toJson();
      JSONObject idsJson = new JSONObject();

      for(Map.Entry<ReportedIdKey, String> entry : this.reportedIds.entrySet()) {
         // Each id is stored under its key's name(), giving a nested object under
         // "fl.reported.id".
         idsJson.put(((ReportedIdKey)entry.getKey()).name(), entry.getValue());
      }

      json.put("fl.reported.id", idsJson);
      json.put("fl.ad.tracking", this.adTracking);
      return json;
   }
}
