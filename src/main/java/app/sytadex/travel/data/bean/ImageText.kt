/*
 * Holds an image path and its text, with optional content and URL. It implements Parcelable so
 * these values can be passed between Android components.
 */
package app.sytadex.travel.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片和文字的Bean
 */
data class ImageText(
        var path: String,
        var text: String,
        var content: String? = null,
        val url: String? = null
) : Parcelable {

    /**
     * Writes the fields in constructor order. createFromParcel reads them back in that same order,
     * so the two must change together. A null path or text read back there throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(text)
        parcel.writeString(content)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageText> {
        override fun createFromParcel(parcel: Parcel): ImageText {
            return ImageText(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ImageText?> {
            return arrayOfNulls(size)
        }
    }
}
