/* Stand-in for an internal of the ad SDKs (not served by any registry here) */
package ads;

import org.json.JSONException;

public interface JsonTransform {
    Object apply(Object value) throws JSONException;
}
