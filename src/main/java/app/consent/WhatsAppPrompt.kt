/*
 * Hands a sticker pack to another app through the ENABLE_STICKER_PACK intent, and falls back to
 * PromptDialog when that does not work. addStickerPackToWhatsApp starts the intent for a result
 * under ADD_PACK, and onActivityResult checks that code. So a missing handler and a cancelled
 * result both end in the same dialog, whose two buttons get listeners built from the dialog
 * itself.
 */
package app.consent

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.tz.love.stickers.maker.animated.emoji.funny.anime.R
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.StickerContentProvider

/**
 * Base of the screens that add a sticker pack to WhatsApp, by WhatsApp's intent for third-party
 * sticker apps. When WhatsApp is missing or does not add the pack, PromptDialog is shown.
 */
open class WhatsAppPrompt : AppCompatActivity() {

    fun addStickerPackToWhatsApp(identifier: String, stickerPackName: String) {
        val intent = Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
        intent.putExtra("sticker_pack_id", identifier)
        intent.putExtra("sticker_pack_authority", StickerContentProvider.metadataUri.authority)
        intent.putExtra("sticker_pack_name", stickerPackName)
        // resolveActivity returns null when no installed activity handles the action; in that case
        // nothing is started and the prompt is shown at once.
        if (intent.resolveActivity(packageManager) == null) {
            showPrompt()
        } else {
            startActivityForResult(intent, ADD_PACK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CANCELED for ADD_PACK shows the prompt. RESULT_OK and results for other
        // request codes go no further than super.
        if (requestCode == ADD_PACK && resultCode == Activity.RESULT_CANCELED) {
            showPrompt()
        }
    }

    private fun showPrompt() {
        PromptDialog().show(supportFragmentManager, "sticker_pack_not_added")
    }

    class PromptDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                .setPositiveButton(R.string.update_whatsapp, WhatsAppInstallListener(this))
                .setNegativeButton(R.string.ok, DismissDialogListener(this))
                .create()

        fun openUrl(url: String) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    companion object {
        const val ADD_PACK = 200
    }
}
