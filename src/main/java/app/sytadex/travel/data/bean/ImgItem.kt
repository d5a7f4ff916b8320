/*
 * Pairs an id with an image path and a video path, and makes them Parcelable so they can be passed
 * between Android components.
 */
package app.sytadex.travel.data.bean

import android.os.Parcel
import android.os.Parcelable

data class ImgItem(
    val id: Int,
    val imgPath: String,
    val videoPath: String
) : Parcelable {

    /**
     * The write order here, an Int and then two strings, must match createFromParcel. That method
     * reads both strings back as non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(imgPath)
        parcel.writeString(videoPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImgItem> {
        override fun createFromParcel(parcel: Parcel): ImgItem {
            return ImgItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImgItem?> {
            return arrayOfNulls(size)
        }
    }
}
