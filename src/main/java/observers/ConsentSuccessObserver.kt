/*
 * Runs on the splash screen for each consent status that arrives. It always swaps the progress bar
 * for the start button. Only for NOT_REQUIRED does it open the app's own consent dialog, whose
 * accept button is handled by ConsentAcceptClickListener.
 */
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
 * Each consent status the manager publishes (111 when the request failed) replaces the progress
 * bar with the start button. Where Google's form is not required, the app asks for consent in its
 * own dialog until the user has accepted it.
 */
class ConsentSuccessObserver(private val activity: SplashActivity) : Observer<Int> {
    override fun onChanged(status: Int) {
        activity.progressBar.visibility = View.GONE
        activity.btn.visibility = View.VISIBLE
        // Three guards: the status is NOT_REQUIRED, this activity has no dialog yet, and the
        // stored "googleads_consent" flag is not true. A missing flag counts as false.
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED && activity.consentDialog == null &&
            !activity.sharedPreferences.getBoolean("googleads_consent", false)
        ) {
            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.dialog_consent)
            dialog.findViewById<Button>(R.id.acceptBtn)
                .setOnClickListener(ConsentAcceptClickListener(activity))
            // Stored before show, so a later status update finds a dialog and does not open a
            // second one.
            activity.consentDialog = dialog
            dialog.show()
        }
    }
}
