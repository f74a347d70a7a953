/*
 * Handles a failed consent info refresh by forwarding the error together with the status the
 * manager's ConsentInformation holds now; manager.consentStatus is not updated on this path.
 */
package ads

import app.ads.ConsentManager
import app.consent.ConsentResultCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * The consent info update failed: the error goes to the result callback with the stored status.
 */
class ConsentLoadListener(
    private val callback: ConsentResultCallback,
    private val manager: ConsentManager
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        callback.onConsentResult(formError, manager.consentInformation.consentStatus)
    }
}
