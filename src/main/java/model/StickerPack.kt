/*
 * The pack's parcel format is positional. writeToParcel writes the eleven strings in constructor
 * order, then the two flags as int 1 or 0, then the sticker list, and CREATOR reads them in that
 * sequence. stickerCount is the adapter's item count. fileUri builds each file's address from the
 * identifier: "love_2" and "tray.png" give the path love/love_2/tray.png. An identifier with no
 * "_" is returned whole by substringBefore, so the folder repeats it.
 */
package model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A sticker pack with the metadata StickerContentProvider hands to WhatsApp. It is passed between
 * screens as a Parcelable.
 */
class StickerPack(
    val identifier: String,
    val name: String,
    val publisher: String?,
    val trayIcon: String,
    val androidPlayStoreLink: String?,
    val iosAppDownloadLink: String?,
    val publisherEmail: String?,
    val publisherWebsite: String?,
    val privacyPolicyWebsite: String?,
    val licenseAgreementWebsite: String?,
    val imageDataVersion: String?,
    val whatsappWillNotCacheStickers: Boolean,
    val animatedStickerPack: Boolean,
    val stickers: List<Sticker>?
) : Parcelable {

    /**
     * A null sticker list counts as 0 stickers instead of throwing.
     */
    val stickerCount: Int
        get() = stickers?.size ?: 0

    /** A file of this pack on the CDN: base + pack name (the identifier up to "_") + "/" + identifier + "/" + file. */
    fun fileUri(fileName: String): Uri =
        Uri.parse("https://cdn.example/stickers/" + identifier.substringBefore("_") + "/" + identifier + "/" + fileName)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the wire format; changing it without changing createFromParcel puts values
        // into the wrong fields.
        for (value in arrayOf(
            identifier, name, publisher, trayIcon, androidPlayStoreLink, iosAppDownloadLink,
            publisherEmail, publisherWebsite, privacyPolicyWebsite, licenseAgreementWebsite,
            imageDataVersion
        )) {
            dest.writeString(value)
        }
        // Written as ints because the reader compares with 1; any other value reads back as false.
        dest.writeInt(if (whatsappWillNotCacheStickers) 1 else 0)
        dest.writeInt(if (animatedStickerPack) 1 else 0)
        // Each Sticker is written through its own writeToParcel. createTypedArrayList reads the
        // list back with Sticker.CREATOR.
        dest.writeTypedList(stickers)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerPack> {
            // The !! on identifier, name and tray icon matches the non-null constructor
            // parameters; a parcel with null there throws.
            override fun createFromParcel(p: Parcel) = StickerPack(
                p.readString()!!, p.readString()!!, p.readString(), p.readString()!!,
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readInt() == 1, p.readInt() == 1,
                p.createTypedArrayList(Sticker.CREATOR)
            )

            override fun newArray(size: Int) = arrayOfNulls<StickerPack>(size)
        }
    }
}
