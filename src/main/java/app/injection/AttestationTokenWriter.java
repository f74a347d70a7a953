/*
 * Adds an attestation token to a JSON parameter object under the key "attok". The token goes into
 * the object returned by zzbu.zzf for the params, not into the params directly.
 */
package app.injection;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.zzbu;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttestationTokenWriter implements ParamsWriter {
    public final String attestationToken;

    @Override
    public final void writeTo(Object target) {
        JSONObject params = (JSONObject) target;

        try {
            JSONObject signals = zzbu.zzf(params, "");
            // TextUtils.isEmpty is true for null as well as "", so a missing token writes nothing.
            if (!TextUtils.isEmpty(this.attestationToken)) {
                signals.put("attok", this.attestationToken);
            }
        } catch (JSONException e) {
            zze.zzb("Failed putting attestation token.", e);
        }
    }

    public AttestationTokenWriter(String attestationToken) {
        this.attestationToken = attestationToken;
    }
}
