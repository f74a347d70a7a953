package app.ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(
    context: Context,
) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    @JvmField
    val consentStatus: MutableLiveData<Int>
    /**
     * Starts false; ConsentResultCallback sets it when the privacy options form is required.
     */
    @JvmField
    val privacyOptionsRequired: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // The stored consent status reads as 0 until the consent info update has been called.
        consentStatus = MutableLiveData(consentInformation.consentStatus)
    }


    interface ConsentListener {
        fun onConsentResult(formError: FormError?, consentStatus: Int?)
    }

    companion object {
        @Volatile
        var instance: ConsentManager? = null
    }
}
