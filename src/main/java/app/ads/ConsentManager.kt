package app.ads

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.collect.ConsentComponent
import app.collect.ConsentInfoStore

class ConsentManager(
    context: Context,
) {
    val consentInformation: ConsentInfoStore = ConsentComponent.get(context).consentInfo()

    val consentStatus: MutableLiveData<Int>
    /**
     * Starts false; nothing in this class sets it.
     */
    val adsAllowed: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        // The stored consent status is only read when ads may be requested.
        val canRequestAds = synchronized(consentInformation.lock) {
            consentInformation.canRequestAds
        }
        // Falls back to 0 when ads can't be requested or no status was stored.
        consentStatus = MutableLiveData(
            if (canRequestAds)
                consentInformation.store.preferences.getInt("consent_status", 0)
            else
                0
        )
    }


    interface ConsentListener {

    }

    companion object {
        @Volatile
        private var instance: ConsentManager? = null
    }
}
