/* Stand-in for Google's User Messaging Platform (not served by any registry here): the consent info
 * update always succeeds; the consent status and the privacy options requirement are what a test
 * sets (unknown and not required until then), kept in the app's preferences; forms close at once. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.MobileAds;

public class ConsentInformation {
    private final SharedPreferences preferences;
    private boolean updateCalled;

    ConsentInformation(Context context) {
        // The state lives in the app's own preferences file, so a status a test sets outlives new
        // instances and restarts.
        preferences = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        // Ignores the parameters and never calls the failure listener; the real call asks the
        // consent server and may fail.
        updateCalled = true;
        MobileAds.post(success::onConsentInfoUpdateSuccess);
    }

    /** Reads as UNKNOWN until the consent info update has been called. */
    public int getConsentStatus() {
        return updateCalled ? preferences.getInt("consent_status", ConsentStatus.UNKNOWN) : ConsentStatus.UNKNOWN;
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.valueOf(preferences.getString("privacy_options", "NOT_REQUIRED"));
    }

    /** A test's call: the user's consent as Google's form would have stored it. */
    public void setConsentStatus(int status) {
        preferences.edit().putInt("consent_status", status).apply();
    }

    /** A test's call: whether the privacy options form is required. */
    public void setPrivacyOptionsRequirementStatus(PrivacyOptionsRequirementStatus status) {
        preferences.edit().putString("privacy_options", status.name()).apply();
    }

    public static class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
