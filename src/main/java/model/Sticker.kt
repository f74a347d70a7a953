/*
 * Parcel support for Sticker: writeToParcel writes the file name, then the emoji list, and CREATOR
 * reads them back in the same order.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One sticker of a pack: its file name under the pack's folder and the emojis it stands for.
 */
class Sticker(val fileName: String, val emojis: List<String>?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileName)
        dest.writeStringList(emojis)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sticker> {
            // A null file name in the parcel throws at !!. A null emoji list written by
            // writeStringList comes back as null from createStringArrayList.
            override fun createFromParcel(source: Parcel) =
                Sticker(source.readString()!!, source.createStringArrayList())

            override fun newArray(size: Int) = arrayOfNulls<Sticker>(size)
        }
    }
}
