/*
 * Reads sticker packs back from the app's own content provider. findPacks queries the metadata URI
 * with the category keyword as the selection and builds one StickerPack per row. For each row it
 * runs a second query for that pack's stickers. Both cursors are closed by use, and a null cursor
 * leaves the list empty.
 */
package sticker

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack.StickerContentProvider
import model.Sticker
import model.StickerPack

object StickerPackRepository {

    /**
     * Returns the packs of one category (keyword "lovestickers" for "Love Stickers"), read through
     * the app's own StickerContentProvider: its metadata, then each pack's stickers.
     */
    fun findPacks(context: Context, keyword: String): ArrayList<StickerPack> {
        val resolver = context.contentResolver
        val packs = ArrayList<StickerPack>()
        // The keyword goes in the selection argument. A keyword the provider does not know gives
        // no rows and an empty list, as the "unknown" test shows.
        resolver.query(StickerContentProvider.metadataUri, null, keyword, null, null)?.use { c ->
            while (c.moveToNext()) {
                // Identifier, name and icon are required; a null in any of those columns throws at
                // !!.
                val identifier = c.text("sticker_pack_identifier")!!
                // Each pack's stickers are queried while the outer cursor is still open, one extra
                // query per pack.
                packs.add(
                    StickerPack(
                        identifier, c.text("sticker_pack_name")!!, c.text("sticker_pack_publisher"),
                        c.text("sticker_pack_icon")!!, c.text("android_play_store_link"),
                        c.text("ios_app_download_link"), c.text("sticker_pack_publisher_email"),
                        c.text("sticker_pack_publisher_website"),
                        c.text("sticker_pack_privacy_policy_website"),
                        c.text("sticker_pack_license_agreement_website"),
                        c.text("image_data_version"),
                        c.getInt(c.getColumnIndexOrThrow("whatsapp_will_not_cache_stickers")) == 1,
                        c.getInt(c.getColumnIndexOrThrow("animated_sticker_pack")) == 1,
                        findStickers(resolver, identifier)
                    )
                )
            }
        }
        return packs
    }

    private fun findStickers(resolver: ContentResolver, identifier: String): List<Sticker> {
        // Replaces the metadata URI's path with stickers/<identifier>, keeping its scheme and
        // authority.
        val uri = StickerContentProvider.metadataUri.buildUpon().path("stickers")
            .appendPath(identifier).build()
        val stickers = ArrayList<Sticker>()
        resolver.query(uri, null, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                // Emojis are stored joined by commas. A null column becomes an empty list, and
                // empty pieces from ",," or a trailing comma are dropped. "❤,😍" gives two entries.
                val emojis = c.text("sticker_emoji").orEmpty().split(",").filter { it.isNotEmpty() }
                stickers.add(Sticker(c.text("sticker_file_name")!!, emojis))
            }
        }
        return stickers
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a changed
     * provider schema fails here instead of reading the wrong column.
     */
    private fun Cursor.text(column: String): String? = getString(getColumnIndexOrThrow(column))
}
