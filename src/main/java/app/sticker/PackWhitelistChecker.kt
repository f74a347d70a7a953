/*
 * Asks each WhatsApp variant, through its whitelist-check content provider, whether a sticker pack
 * is registered. A pack passes only when every variant that answers reports it.
 */
package app.sticker

import android.content.Context
import android.net.Uri
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.StickerContentProvider

object PackWhitelistChecker {

    private val whatsAppPackages = arrayOf("com.whatsapp", "com.whatsapp.w4b")

    /**
     * WhatsApp's sticker whitelist check: every installed WhatsApp is asked through its
     * "<package>.provider.sticker_whitelist_check" provider whether it holds the pack; one without
     * that provider answers no cursor and counts as not installed. False when none is installed.
     */
    fun isWhitelisted(context: Context, identifier: String): Boolean {
        var installed = false
        for (packageName in whatsAppPackages) {
            val uri = Uri.Builder().scheme("content")
                .authority("$packageName.provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.metadataUri.authority)
                .appendQueryParameter("identifier", identifier).build()
            val cursor = context.contentResolver.query(uri, null, null, null, null) ?: continue
            installed = true
            // The answer is yes only when a first row exists and its "result" column equals 1. An
            // empty cursor reads as no, and use closes the cursor either way.
            val whitelisted = cursor.use {
                it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
            }
            // One no ends the check: if both variants answer and one says yes while the other says
            // no, the result is false.
            if (!whitelisted) return false
        }
        return installed
    }
}
