/*
 * Serves sticker-pack metadata, sticker lists and sticker image files to other apps through a
 * content provider whose catalogue is fetched over the network and mirrored into a local cache.
 * onCreate registers the metadata and sticker-list URI patterns. A background coroutine then reads
 * the category list and each category's packs into remotePacks, adding one asset URI per tray icon
 * and sticker file as it goes. A query names a category through its selection string, and
 * loadCategory fills cachedPacks for it. The single-pack, sticker-list and file-opening paths all
 * look up packs in that one list, and image files are downloaded into the external cache directory
 * each time one is opened.
 */
package com.tz.love.stickers.maker.animated.emoji.funny.anime.stickerspack

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.text.TextUtils
import android.util.JsonReader
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.CategoryItem
import model.StickerPack
import app.sticker.AppHelper
import app.sticker.CategoryParser
import app.sticker.StickerParser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale

class StickerContentProvider : ContentProvider() {

    /**
     * Category list read once, in onCreate's background coroutine; it stays null until that read
     * returns or the cache fallback runs.
     */
    private var categories: ArrayList<CategoryItem>? = null
    /**
     * Packs of the category most recently loaded with isRemotePack = true; the startup loop
     * overwrites it for each category, so only the last category remains afterwards.
     */
    private var remotePacks: ArrayList<StickerPack>? = null
    /**
     * Packs of the category named by the latest metadata query's selection; the single-pack,
     * sticker-list and file lookups read only this list, so they see whatever that query loaded.
     */
    private var cachedPacks: ArrayList<StickerPack>? = null
    /**
     * Selection string of the most recent query, or empty when the caller passes null.
     */
    private var category = ""

    /**
     * Codes returned by matcher: METADATA, METADATA_SINGLE_PACK and STICKERS are registered at
     * creation, while STICKERS_ASSET and STICKER_PACK_TRAY_ICON are added per file once the
     * catalogue arrives.
     */
    companion object {
        const val METADATA = 1
        const val METADATA_SINGLE_PACK = 2
        const val STICKERS = 3
        const val STICKERS_ASSET = 4
        const val STICKER_PACK_TRAY_ICON = 5
        /**
         * Lives in the companion object, so every instance shares it; the background coroutine
         * adds patterns while queries may already be matching against it.
         */
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        /**
         * Content URI for the full metadata list, built on the same authority that onCreate
         * registers.
         */
        val metadataUri = Uri.Builder().scheme(
            "content"
        ).authority("com.tz.love.stickers.maker.animated.emoji.funny.anime.stickercontentprovider").appendPath(
            "metadata"
        ).build()
    }

    override fun onCreate(): Boolean {
        // runBlocking waits only for the registration steps; the catalogue download runs in a
        // separate scope that is not awaited, so onCreate returns before any asset URI exists.
        runBlocking(Dispatchers.IO) {
            val authority =
                "com.tz.love.stickers.maker.animated.emoji.funny.anime.stickercontentprovider"
            // The policy applies only to the IO thread running this block, never to the main
            // thread.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            )
            // The authority must begin with the app's package name; otherwise creation fails with
            // IllegalStateException.
            if (!authority.startsWith(
                    context!!.packageName
                )
            ) {
                throw IllegalStateException("your authority (" + authority + ") for the content provider should start with your package name: " + context!!.packageName)
            }
            //the call to get the metadata for the sticker packs.
            matcher.addURI(authority, "metadata", METADATA)
            //the call to get the metadata for single pack
            matcher.addURI(
                authority, "metadata/*", METADATA_SINGLE_PACK
            )
            //gets the list of stickers for a sticker pack, * respresent the identifier.
            matcher.addURI(
                authority, "stickers/*", STICKERS
            )
            // The catalogue is fetched in the background, so the process starts without waiting
            // for the network; the asset URIs are registered as their packs arrive.
            CoroutineScope(Dispatchers.IO).launch {
                // Downloads only when no category list is held; a fresh provider instance starts
                // with null and fetches again.
                if (categories == null) {
                    try {
                        val mediaUrl1 =
                            URL("https://assets.example/stickerscategory.json")
                        mediaUrl1.openStream().use { inputStream ->
                            Log.i("MyTag1111", Thread.currentThread().name)
                            // The parsed list is assigned before downloadToCache runs; if an
                            // IOException or IllegalStateException escapes anywhere in this block,
                            // a catch below replaces it with the list read from the local cache.
                            categories = JsonReader(InputStreamReader(inputStream)).use { reader ->
                                CategoryParser.parseCategories(reader)
                            }
                            AppHelper.downloadToCache(
                                context!!, "https://assets.example/stickerscategory.json", "category.json"
                            )
                        }
                    } catch (e: IOException) {
                        // IOException covers network and read failures; IllegalStateException,
                        // which JsonReader raises on unexpected tokens, falls back to the cached
                        // copy in the same way.
                        categories = AppHelper.readCategories(context!!)
                    } catch (e: IllegalStateException) {
                        categories = AppHelper.readCategories(context!!)
                    }
                }
                val list = categories ?: emptyList()
                for (category in list) {
                    // Keys are lowercased and stripped of spaces to form the file name; for
                    // example a key "Love Memes" becomes "lovememes" and is fetched as
                    // lovememes.json.
                    val categry = category.categoryKey.lowercase(Locale.ROOT).replace(" ", "")
                    // Fills remotePacks for this category, which the inner loop reads at once,
                    // before the next category overwrites it.
                    loadCategory(categry, true)
                    val packsList = remotePacks ?: emptyList()
                    for (sticker in packsList) {
                        // Each tray icon and sticker file gets its own literal pattern, so
                        // openAssetFile matches only names listed in the catalogue; a pack with 3
                        // stickers adds 4 patterns.
                        matcher.addURI(
                            authority,
                            "stickers_asset/" + sticker.identifier + "/" + sticker.trayIcon,
                            STICKER_PACK_TRAY_ICON
                        )
                        val stickList = sticker.stickers ?: emptyList()
                        for (stc in stickList) {
                            matcher.addURI(
                                authority,
                                "stickers_asset/" + sticker.identifier + "/" + stc.fileName,
                                STICKERS_ASSET
                            )
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Loads one category's packs into remotePacks when isRemotePack is true, else into
     * cachedPacks. The remote path downloads and then caches; the local path reads the cache first
     * and downloads only when that gives null and the network is available.
     */
    private fun loadCategory(category: String, isRemotePack: Boolean) {
        // Names containing a forward or back slash are rejected: the target list is cleared and
        // nothing is read or fetched.
        if (category.contains('/') || category.contains('\\')) {
            if (isRemotePack) remotePacks = null else cachedPacks = null
            return
        }
        // The same name serves as the cache file and as the last segment of the download path, so
        // category "abc" maps to abc.json in both.
        val categoryFileName = "$category.json"
        val url = "https://assets.example/categoryJson/$category.json"
        val c = context!!
        try {
            if (isRemotePack) {
                val mediaUrl = URL(url)
                mediaUrl.openStream().use { inputStream ->
                    remotePacks = JsonReader(InputStreamReader(inputStream)).use { reader ->
                        StickerParser.parseStickerPacks(reader)
                    }
                    AppHelper.downloadToCache(c, url, categoryFileName)
                }
            } else {
                // Without a network, cachedPacks keeps whatever the cache returned, possibly null;
                // callers turn null into an empty list.
                cachedPacks = AppHelper.readCategoriesFile(c, categoryFileName)
                if (AppHelper.isNetworkAvailable(c)) {
                    if (cachedPacks == null) {
                        val mediaUrl = URL(url)
                        mediaUrl.openStream().use { inputStream ->
                            cachedPacks = JsonReader(InputStreamReader(inputStream)).use { reader ->
                                StickerParser.parseStickerPacks(reader)
                            }
                            AppHelper.downloadToCache(c, url, categoryFileName)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Any download or parse failure falls back to the cached file for the same category,
            // so an offline remote load still yields the last saved packs.
            if (isRemotePack) remotePacks = AppHelper.readCategoriesFile(c, categoryFileName)
            else cachedPacks = AppHelper.readCategoriesFile(c, categoryFileName)
        } catch (e: IllegalStateException) {
            if (isRemotePack) remotePacks = AppHelper.readCategoriesFile(c, categoryFileName)
            else cachedPacks = AppHelper.readCategoriesFile(c, categoryFileName)
        }
    }

    /**
     * Synchronized so that concurrent queries do not interleave their writes to category and
     * cachedPacks.
     */
    @Synchronized
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?,
    ): Cursor {
        // The selection argument carries the category name, not an SQL clause; a null selection
        // becomes "", which loadCategory turns into a request for ".json".
        category = selection ?: ""
        return when (matcher.match(uri)) {
            METADATA -> {
                // Only this branch reloads cachedPacks; single-pack and sticker queries reuse the
                // list left by the previous metadata query.
                loadCategory(category, false)
                getPackForAllStickerPacks(uri, cachedPacks ?: emptyList())
            }
            METADATA_SINGLE_PACK -> getCursorForSingleStickerPack(uri)
            STICKERS -> getStickersForAStickerPack(uri)
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * Builds one row per pack with thirteen columns; an empty list gives a cursor with columns but
     * no rows.
     */
    private fun getPackForAllStickerPacks(uri: Uri, items: List<StickerPack>): Cursor {
        val cursor = MatrixCursor(
            arrayOf(
                "sticker_pack_identifier",
                "sticker_pack_name",
                "sticker_pack_publisher",
                "sticker_pack_icon",
                "android_play_store_link",
                "ios_app_download_link",
                "sticker_pack_publisher_email",
                "sticker_pack_publisher_website",
                "sticker_pack_privacy_policy_website",
                "sticker_pack_license_agreement_website",
                "image_data_version",
                "whatsapp_will_not_cache_stickers",
                "animated_sticker_pack"
            )
        )
        for (stickerPack in items) {
            // MatrixCursor fills values by position, so the add calls must stay in the same order
            // as the column array; the two boolean flags are stored as 1 or 0.
            cursor.newRow()
                .add(stickerPack.identifier)
                .add(stickerPack.name)
                .add(stickerPack.publisher)
                .add(stickerPack.trayIcon)
                .add(
                    stickerPack.androidPlayStoreLink
                )
                .add(
                    stickerPack.iosAppDownloadLink
                )
                .add(stickerPack.publisherEmail)
                .add(stickerPack.publisherWebsite)
                .add(stickerPack.privacyPolicyWebsite)
                .add(stickerPack.licenseAgreementWebsite)
                .add(stickerPack.imageDataVersion)
                .add(if (stickerPack.whatsappWillNotCacheStickers) 1 else 0)
                .add(if (stickerPack.animatedStickerPack) 1 else 0)
        }
        cursor.setNotificationUri(context?.contentResolver, uri)
        return cursor
    }

    /**
     * Matches the last path segment against the identifiers in cachedPacks and returns a one-row
     * cursor, or an empty cursor when nothing matches.
     */
    private fun getCursorForSingleStickerPack(uri: Uri): Cursor {
        val identifier = uri.lastPathSegment
        val packs = cachedPacks ?: emptyList()
        for (stickerPack in packs) {
            if (identifier == stickerPack.identifier) {
                return getPackForAllStickerPacks(uri, listOf(stickerPack))
            }
        }
        return getPackForAllStickerPacks(uri, ArrayList())
    }

    /**
     * Returns one row per sticker of the matching pack, with its emojis joined by commas, so
     * emojis "a" and "b" give "a,b"; an unknown identifier yields an empty cursor.
     */
    private fun getStickersForAStickerPack(uri: Uri): Cursor {
        val identifier = uri.lastPathSegment
        val cursor = MatrixCursor(
            arrayOf(
                "sticker_file_name", "sticker_emoji"
            )
        )
        val packs = cachedPacks ?: emptyList()
        for (stickerPack in packs) {
            if (identifier == stickerPack.identifier) {
                val packStickers = stickerPack.stickers ?: emptyList()
                for (sticker in packStickers) {
                    cursor.addRow(arrayOf(sticker.fileName, TextUtils.join(",", sticker.emojis!!)))
                }
            }
        }
        cursor.setNotificationUri(context?.contentResolver, uri)
        return cursor
    }

    /**
     * List URIs get directory types and a single pack gets an item type; sticker files are
     * reported as WebP and tray icons as PNG.
     */
    override fun getType(uri: Uri): String {
        return when (matcher.match(uri)) {
            METADATA -> "vnd.android.cursor.dir/vnd.com.tz.love.stickers.maker.animated.emoji.funny.anime.stickercontentprovider.metadata"
            METADATA_SINGLE_PACK -> "vnd.android.cursor.item/vnd.com.tz.love.stickers.maker.animated.emoji.funny.anime.stickercontentprovider.metadata"
            STICKERS -> "vnd.android.cursor.dir/vnd.com.tz.love.stickers.maker.animated.emoji.funny.anime.stickercontentprovider.stickers"
            STICKERS_ASSET -> "image/webp"
            STICKER_PACK_TRAY_ICON -> "image/png"
            else -> throw IllegalArgumentException("Unknown URI: $uri")
        }
    }

    /**
     * Opens a file only when the URI matched a pattern registered from the catalogue and its pack
     * is also in cachedPacks; other match codes return null rather than throwing.
     */
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        val code = matcher.match(uri)
        if (code != STICKERS_ASSET && code != STICKER_PACK_TRAY_ICON) {
            return null
        } else {
            val pathSegments = uri.pathSegments
            // Asset URIs have the form stickers_asset/identifier/file, so exactly three segments
            // are required.
            if (pathSegments.size != 3) {
                throw IllegalArgumentException("path segments should be " + "3" + ", uri is: " + uri)
            }
            val fileName = pathSegments[pathSegments.size - 1]
            val identifier = pathSegments[pathSegments.size - 2]
            if (!TextUtils.isEmpty(identifier)) {
                if (!TextUtils.isEmpty(fileName)) {
                    val packs = cachedPacks ?: emptyList()
                    for (stickerPack in packs) {
                        if (identifier == stickerPack.identifier) {
                            // The tray icon is checked first; otherwise the name must be one of
                            // the pack's stickers, and a name that is neither leads to null.
                            if (fileName == stickerPack.trayIcon) {
                                try {
                                    return downloadSticker(fileName, identifier)
                                } catch (e: IOException) {
                                    // A failed download is logged and the search goes on; if
                                    // nothing else succeeds, the method returns null.
                                    e.printStackTrace()
                                }
                            } else {
                                val packStickers = stickerPack.stickers ?: emptyList()
                                for (sticker in packStickers) {
                                    if (fileName == sticker.fileName) {
                                        try {
                                            return downloadSticker(fileName, identifier)
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return null
                } else {
                    throw IllegalArgumentException("file name is empty, uri: $uri")
                }
            } else {
                throw IllegalArgumentException("identifier is empty, uri: $uri")
            }
        }
    }

    /**
     * Downloads the file afresh on every call, overwriting any earlier copy of the same name in
     * the external cache directory, and returns a read-only descriptor over it.
     */
    private fun downloadSticker(
        fileName: String, identifier: String
    ): AssetFileDescriptor? {
        // The remote folder is the part of the identifier before the first underscore, so "abc_12"
        // gives abc/abc_12/fileName; with no underscore the whole identifier is used.
        val iden = identifier.substringBefore("_")
        val mediaUrl =
            URL("https://assets.example/stickers/$iden/$identifier/$fileName")
        // Files are keyed by fileName alone, so two packs with the same sticker name share one
        // cache file.
        val file = File(context?.externalCacheDir, fileName)
        mediaUrl.openStream().use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                val buffer = ByteArray(1024)
                var bytesRead: Int
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }

            }
            // The descriptor is opened after the output stream closes, so it covers the complete
            // file; UNKNOWN_LENGTH makes readers read to the end of the file.
            return AssetFileDescriptor(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0,
                AssetFileDescriptor.UNKNOWN_LENGTH
            )
        }
    }

    /**
     * The provider is read-only: update, insert and delete all throw
     * UnsupportedOperationException.
     */
    override fun update(
        uri: Uri, contentValues: ContentValues?, s: String?, strings: Array<String>?,
    ): Int {
        throw UnsupportedOperationException("Not supported")
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        throw UnsupportedOperationException("Not supported")
    }

    override fun delete(uri: Uri, s: String?, strings: Array<String>?): Int {
        throw UnsupportedOperationException("Not supported")
    }
}
