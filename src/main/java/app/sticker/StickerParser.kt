/*
 * Parses the pack-list JSON with a streaming JsonReader in two stages. readPack collects each
 * pack's fields into a map keyed by JSON name, and parseStickerPacks builds StickerPack objects
 * only after the top-level store links are known. readArray drives every JSON array, and
 * readSticker turns each sticker object into a Sticker. Each reader must start positioned at the
 * value it consumes and leaves the reader just past that value.
 */
package app.sticker

import android.util.JsonReader
import model.Sticker
import model.StickerPack

object StickerParser {

    /**
     * Reads a category's pack file: an object with the store links shared by its packs and a
     * "sticker_packs" array. Unknown keys are skipped; a missing identifier, name, tray image or
     * sticker image file throws IllegalStateException.
     */
    fun parseStickerPacks(reader: JsonReader): ArrayList<StickerPack> {
        var androidPlayStoreLink: String? = null
        var iosAppDownloadLink: String? = null
        // Packs are kept as maps because the store links may come after sticker_packs in the
        // object, and every pack needs them.
        var packs: List<Map<String, Any?>> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "android_play_store_link" -> androidPlayStoreLink = reader.nextString()
                "ios_app_store_link" -> iosAppDownloadLink = reader.nextString()
                "sticker_packs" -> packs = readArray(reader) { readPack(it) }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        val stickerPacks = ArrayList<StickerPack>()
        for (pack in packs) {
            // A missing stickers key passes null. A missing boolean becomes false, since only a
            // stored true compares equal.
            @Suppress("UNCHECKED_CAST")
            stickerPacks.add(
                StickerPack(
                    required(pack, "identifier"),
                    required(pack, "name"),
                    pack["publisher"] as String?,
                    required(pack, "tray_image_file"),
                    androidPlayStoreLink,
                    iosAppDownloadLink,
                    pack["publisher_email"] as String?,
                    pack["publisher_website"] as String?,
                    pack["privacy_policy_website"] as String?,
                    pack["license_agreement_website"] as String?,
                    pack["image_data_version"] as String?,
                    pack["avoid_cache"] == true,
                    pack["animated_sticker_pack"] == true,
                    pack["stickers"] as List<Sticker>?
                )
            )
        }
        return stickerPacks
    }

    private fun readPack(reader: JsonReader): Map<String, Any?> {
        val pack = HashMap<String, Any?>()
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, because the map keeps only the last
            // one read.
            when (val name = reader.nextName()) {
                "identifier", "name", "publisher", "tray_image_file", "publisher_email",
                "publisher_website", "privacy_policy_website", "license_agreement_website",
                "image_data_version" -> pack[name] = reader.nextString()
                "avoid_cache", "animated_sticker_pack" -> pack[name] = reader.nextBoolean()
                "stickers" -> pack[name] = readArray(reader) { readSticker(it) }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return pack
    }

    private fun readSticker(reader: JsonReader): Sticker {
        var fileName: String? = null
        var emojis: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "image_file" -> fileName = reader.nextString()
                "emojis" -> emojis = readArray(reader) { it.nextString() }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Only image_file is required, so emojis stays null when its key is absent.
        return Sticker(checkNotNull(fileName) { "sticker without image_file" }, emojis)
    }

    /**
     * item must consume exactly one whole element on each call so that hasNext and endArray see
     * the array's own structure. An empty array gives an empty list.
     */
    private fun <T> readArray(reader: JsonReader, item: (JsonReader) -> T): List<T> {
        val items = ArrayList<T>()
        reader.beginArray()
        while (reader.hasNext()) {
            items.add(item(reader))
        }
        reader.endArray()
        return items
    }

    /**
     * The message names the key, for example "sticker pack without name".
     */
    private fun required(pack: Map<String, Any?>, key: String): String =
        checkNotNull(pack[key] as String?) { "sticker pack without $key" }
}
