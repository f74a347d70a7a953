package observers

import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import app.consent.ConsentAcceptClickListener
import com.google.android.ump.ConsentInformation
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.screens.SplashActivity

/**
 * Once the consent status is known (or the request failed, 111), the progress bar gives way to
 * the start button. Where Google's form is not required, the app asks for consent in its own
 * dialog until the user has accepted it.
 */
class ConsentSuccessObserver(private val activity: SplashActivity) : Observer<Int> {
    override fun onChanged(status: Int) {
        if (status == ConsentInformation.ConsentStatus.UNKNOWN) return
        activity.progressBar.visibility = View.GONE
        activity.btn.visibility = View.VISIBLE
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED && activity.consentDialog == null &&
            !activity.sharedPreferences.getBoolean("googleads_consent", false)
        ) {
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.dialog_consent)
            dialog.findViewById<Button>(R.id.acceptBtn)
                .setOnClickListener(ConsentAcceptClickListener(activity))
            activity.consentDialog = dialog
            dialog.show()
        }
    }
}
