package app.sticker

import android.content.Context
import android.net.Uri
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.StickerContentProvider

object PackWhitelistChecker {

    private val whatsAppPackages = arrayOf("com.whatsapp", "com.whatsapp.w4b")

    /**
     * WhatsApp's sticker whitelist check: every installed WhatsApp is asked through its
     * "<package>.provider.sticker_whitelist_check" provider whether it holds the pack. False when
     * no WhatsApp is installed.
     */
    fun isWhitelisted(context: Context, identifier: String): Boolean {
        var installed = false
        for (packageName in whatsAppPackages) {
            val authority = "$packageName.provider.sticker_whitelist_check"
            if (context.packageManager.resolveContentProvider(authority, 0) == null) continue
            installed = true
            val uri = Uri.Builder().scheme("content").authority(authority)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.metadataUri.authority)
                .appendQueryParameter("identifier", identifier).build()
            val whitelisted = context.contentResolver.query(uri, null, null, null, null)?.use {
                it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
            } ?: false
            if (!whitelisted) return false
        }
        return installed
    }
}
